/*
 * A single animator listener serves two animations, picked by the type code: type 0 traces every
 * lifecycle event with the scroll width and hands that width on when the animation ends, while
 * type 1 acts only at the end, updating a score view. The width and target are fixed at
 * construction and cast per type.
 */
package anim;

import app.ui.Logger26;
import app.ui.MatchScoreView;
import app.ui.LeagueMarqueeCallback;
import app.ui.StringBuilderUtils;

import android.animation.Animator;

public class ScrollAnimatorListener implements Animator.AnimatorListener {
    // 0: logs marquee events and reports the end to a LeagueMarqueeCallback; 1: updates a MatchScoreView on end
    public final int type;
    public int scrollWidth;
    /**
     * Must be a LeagueMarqueeCallback when type is 0 and a MatchScoreView when type is 1, or the
     * cast in onAnimationEnd throws ClassCastException.
     */
    public Object target;

    public ScrollAnimatorListener(int i, Object obj, int type) {
        this.type = type;
        scrollWidth = i;
        target = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.type;
        if (i == 0) {
            Logger26.log("MarqueeTextView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAnimationCancel. scrollWidth=").append(scrollWidth)));
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.type;
        // Type codes other than 0 or 1 fall through both branches and do nothing.
        if (i == 1) {
            MatchScoreView matchScoreView = (MatchScoreView) target;
            matchScoreView.animating = false;
            // For this type, the width slot carries the id recorded as the view's last shown
            // value.
            matchScoreView.lastEnigmaId = scrollWidth;

        } else if (i == 0) {
            Logger26.log("MarqueeTextView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAnimationEnd. scrollWidth=").append(scrollWidth)));
            LeagueMarqueeCallback callback = (LeagueMarqueeCallback) target;
            callback.onCycleCompleted(scrollWidth);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.type;
        if (i == 0) {
            Logger26.log("MarqueeTextView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAnimationRepeat. scrollWidth=").append(scrollWidth)));
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.type;
        if (i == 0) {
            Logger26.log("MarqueeTextView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAnimationStart. scrollWidth=").append(scrollWidth)));
        }
    }
}
