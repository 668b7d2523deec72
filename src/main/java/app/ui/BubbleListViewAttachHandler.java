/*
 * Callback that takes a view carried by a OneShot event and binds it as the assem's bubble view,
 * then lays the bubble list out again.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BubbleListViewAttachHandler extends LambdaBase implements Function2 {
    @Override
    public final Object invoke(Object lifecycleEvent, Object lifecycleState) {
        BubbleListAssem assem = (BubbleListAssem) lifecycleEvent;
        OneShot event = (OneShot) lifecycleState;
        if (event != null) {
            View bubbleView = (View) event.value;
            // Only the first non-null view is bound. While assem.bubbleView is set, later views
            // are ignored and no relayout runs.
            if (bubbleView != null && assem.bubbleView == null) {
                assem.bubbleView = bubbleView;
                assem.refreshBubbleLayout();
            }
        }
        return Unit.INSTANCE;
    }

    public BubbleListViewAttachHandler() {
        super(2);
    }
}
