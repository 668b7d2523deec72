/*
 * Builds and starts the header's staged entrance. First it creates one 80 ms animator per props
 * child into a shared list; each fades its child and, through ChildSlideStartListener, schedules
 * the next. Next comes a 320 ms animator for the title, subtitle and tag texts, and then a 640 ms
 * animator that drives a 30 dp scale effect. Only the 640 ms animator is started here. Its start
 * schedules the text fade 320 ms later, and the text fade's start schedules the children 80 ms
 * after that.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import com.bytedance.tux.input.TuxTextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderEntranceAnimationBuilder extends LambdaBase implements Function0 {
    public final GameHeaderView this$0;

    public HeaderEntranceAnimationBuilder(GameHeaderView gameHeaderView) {
        this.this$0 = gameHeaderView;
        super(0);
    }

    @Override
    public final Object invoke() {
        final GameHeaderView gameHeaderView = this.this$0;
        ArrayList arrayList = new ArrayList();
        ViewGroup propsContainer = gameHeaderView.propsContainer;
        // A missing container counts as zero children, so the list stays empty.
        int childCount = propsContainer != null ? propsContainer.getChildCount() : 0;
        for (int index = 0; index < childCount; index++) {
            View view;
            final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            int dpToPx = (int) DisplayUtils3.dpToPx(20.0f);
            // The container is read again on each pass; if it is null, the update listener
            // receives a null view.
            ViewGroup propsContainer3 = gameHeaderView.propsContainer;
            if (propsContainer3 != null) {
                view = propsContainer3.getChildAt(index);
            } else {
                view = null;
            }
            ofFloat.addUpdateListener(new ChildFadeUpdateListener(view, ofFloat, dpToPx));
            // Every listener gets the same list plus its own index. Nothing starts until after the
            // loop, so the list is complete before any listener reads it.
            ofFloat.addListener(new ChildSlideStartListener(gameHeaderView, arrayList, index));
            ofFloat.setDuration(80);
            ofFloat.setInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
            arrayList.add(ofFloat);
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        final TuxTextView[] tuxTextViewArr = new TuxTextView[]{gameHeaderView.titleView, gameHeaderView.subtitleView, gameHeaderView.tagView};
        valueAnimator.addUpdateListener(new TextFadeUpdateListener(tuxTextViewArr, valueAnimator));
        // Passes the filled list, so the text fade's start can later schedule the first child
        // animator.
        valueAnimator.addListener(new HeaderAnimationListener(gameHeaderView, arrayList));
        valueAnimator.setDuration(320);
        valueAnimator.setInterpolator(new PathInterpolator(0.65f, 0.0f, 0.35f, 1.0f));
        final ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator2.addUpdateListener(new ScaleAnimationUpdater(valueAnimator2, gameHeaderView, (int) DisplayUtils3.dpToPx(30.0f)));
        // Links the scale animator to the text fade, delayed by 320 ms from the scale animator's
        // start.
        valueAnimator2.addListener(new FadeThenStartListener(gameHeaderView, valueAnimator));
        // A second listener on the same animator also receives its lifecycle events.
        valueAnimator2.addListener(new GameHeaderAnimatorListener(gameHeaderView));
        valueAnimator2.setDuration(640);
        valueAnimator2.setInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
        // Starting this animator alone triggers the whole cascade through the start listeners.
        valueAnimator2.start();
        return Unit.INSTANCE;
    }
}
