/*
 * Click handler for a bulletin bubble. It removes the bubble and its arrow from their container,
 * acts on the value in the shared IntHolder, and finally reports dismissal to the listener if
 * there is one.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBubbleStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleClickLambda extends BaseLambda implements Function1 {
    public final ViewGroup container;
    public final View bubbleView;
    public final ImageView arrowView;
    public final IntHolder choice;
    public final Context context;
    public final BulletinBubbleStruct bubble;
    public final BulletinPopupListener listener;

    public BubbleClickLambda(ViewGroup viewGroup, View view, ImageView imageView, IntHolder intHolder, Context context, BulletinBubbleStruct bubbleStruct, BulletinPopupCallback bulletinPopupCallback) {
        super(1);
        this.container = viewGroup;
        this.bubbleView = view;
        this.arrowView = imageView;
        this.choice = intHolder;
        this.context = context;
        this.bubble = bubbleStruct;
        this.listener = bulletinPopupCallback;
    }

    @Override
    public Object invoke(Object obj) {
        ViewUtils.removeView(this.bubbleView, this.container);
        ViewUtils.removeView(this.arrowView, this.container);
        // The holder is read at call time, not when the lambda is built, so a choice written after
        // construction still decides the branch. A value of 1 opens the bubble's schema URL
        // through the router, 2 asks the listener to publish, and any other value does neither.
        int i = this.choice.element;
        if (i != 1) {
            if (i == 2) {
                BulletinPopupListener bulletinPopupListener = this.listener;
                if (bulletinPopupListener != null) {
                    bulletinPopupListener.onPublish();
                }
            }
        } else {
            SmartRouter.buildRoute(this.context, this.bubble.getSchemaUrl()).open();
        }
        // Dismissal is reported after every branch, including after a publish request.
        BulletinPopupListener bulletinPopupListener2 = this.listener;
        if (bulletinPopupListener2 != null) {
            bulletinPopupListener2.onDismiss();
        }
        return Unit.INSTANCE;
    }
}
