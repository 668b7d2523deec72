/*
 * Handles animation end callbacks for three jobs, chosen by kind. Kinds 0 and 1 hide an ad or cell
 * layout once a ViewPropertyAnimator ends, then detach this listener; target and secondary swap
 * roles between these two kinds. Kinds 2 and 3 drive a StoryAbRollProgressButton press. Kind 3
 * runs after a first phase ends and starts a linear fill from 32 to 100. A new kind 2 instance
 * handles the end of that fill: it sets progress to 100 and forwards the end to the caller's
 * listener.
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton;

public class ALAdapterS9S0200000_11 extends AnimatorListenerAdapter {
    // Selects which of the merged listeners this instance acts as.
    public final int kind;
    public Object target;
    /**
     * The second object, whose type depends on kind: a ViewPropertyAnimator, a VideoViewCell or a
     * listener to forward to.
     */
    public Object secondary;

    public ALAdapterS9S0200000_11(Object obj, Object obj2, int i) {
        super();
        this.kind = i;
        this.target = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ValueAnimator valueAnimator;
        StoryAbRollProgressButton storyAbRollProgressButton;
        switch (this.kind) {
            // Kind 0 reads the layout from target and the animator from secondary, and kind 1 the
            // reverse. Clearing the animator's listener stops this adapter from running again for
            // that animator's later animations.
            case 0:
                super.onAnimationEnd(animator);
                RelativeLayout relativeLayout =
                    ((AdMultiContentViewHolder) this.target).widgetContainer;
                if (relativeLayout != null) {
                    ViewUtils5.setLayoutVisibility(relativeLayout, 8);
                }
                ((ViewPropertyAnimator) this.secondary).setListener(null);
                return;
            case 1:
                RelativeLayout relativeLayout2 =
                    ((VideoViewCell) this.secondary).animRootLayout;
                if (relativeLayout2 != null) {
                    ViewUtils5.setLayoutVisibility(relativeLayout2, 8);
                }
                ((ViewPropertyAnimator) this.target).setListener(null);
                return;
            case 2:
                super.onAnimationEnd(animator);
                StoryAbRollProgressButton storyAbRollProgressButton2 =
                    (StoryAbRollProgressButton) this.target;
                // Progress is set to 100 before forwarding, so the caller's end listener runs with
                // the button already full.
                storyAbRollProgressButton2.setProgress(100.0f);
                ((AnimatorListenerAdapter) this.secondary).onAnimationEnd(
                    animator
                );
                return;
            case 3:
                super.onAnimationEnd(animator);
                storyAbRollProgressButton =
                    (StoryAbRollProgressButton) this.target;
                // If the button is no longer pulsing, the break leaves the switch and no fill
                // phase starts.
                if (!storyAbRollProgressButton.pulsing) {
                    break;
                } else {
                    valueAnimator = ValueAnimator.ofFloat(32.0f, 100.0f);
                    StoryAbRollProgressButton storyAbRollProgressButton3 =
                        (StoryAbRollProgressButton) this.target;
                    AnimatorListenerAdapter endListener =
                        (AnimatorListenerAdapter) this.secondary;
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    // The press time defaults to 1.5 seconds and keeps that value if reading the
                    // setting throws. A short setting such as 0.3 gives 300 - 500, which Math.max
                    // clamps to 0.
                    double d = 1.5;
                    try {
                        SettingsManager.getInstance();
                        d =
                            SettingsManager.getDoubleValue(
                                "ab_roll_press_time_in_second",
                                1.5
                            );
                    } catch (Exception ignored) {
                    }
                    // The press time is scaled before the cast: 1.5 gives 1500 - 500 = 1000 ms, and
                    // 2.7 gives 2200 ms.
                    valueAnimator.setDuration(Math.max(0L, ((long) (1000 * d)) - 500L));
                    valueAnimator.addUpdateListener(
                        new AUListenerS246S0100000_11(
                            storyAbRollProgressButton3,
                            7
                        )
                    );
                    // A new kind 2 adapter handles the end of the fill and passes the same
                    // endListener on.
                    valueAnimator.addListener(
                        new ALAdapterS9S0200000_11(
                            storyAbRollProgressButton3,
                            endListener,
                            2
                        )
                    );
                    valueAnimator.start();
                    // The running fill is kept in pressAnimator so the button holds a reference to
                    // it.
                    storyAbRollProgressButton.pressAnimator = valueAnimator;
                    return;
                }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
