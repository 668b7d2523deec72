/*
 * Plays a short pop-in on a view: alpha rises from 0 to 1 while translationY falls from 15 dp to
 * 0, over 200 ms. One AnimatorSet is kept and reused across calls. Each call detaches and cancels
 * the previous run, builds two new ObjectAnimators and attaches a new AlphaPopAnimListener that
 * carries the caller's HintCallback. The context given at construction is used for the dp-to-pixel
 * conversion.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public final class AlphaPopAnimManager {
    public AnimatorSet animatorSet;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator translationAnimator;
    public final Context context;

    public final void playPopAnim(View view, HintCallback hintCallback) {
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 == null) {
            this.animatorSet = new AnimatorSet();
        } else {
            // Listeners are removed before cancel because cancel calls onAnimationEnd on attached
            // listeners; otherwise the old run's listener would report onHide to the old callback
            // in the middle of a new show.
            animatorSet2.removeAllListeners();
            AnimatorSet animatorSet3 = this.animatorSet;
            if (animatorSet3 != null) {
                animatorSet3.cancel();
            }
        }
        this.alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        // The view starts 15 dp below its laid-out position and rises into place; if dpToPx
        // returns 30 px for the context's density, translationY goes from 30 to 0.
        this.translationAnimator = ObjectAnimator.ofFloat(view, "translationY", DisplayUtils.dpToPx(15.0f, this.context), 0.0f);
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            AnimatorSet.Builder play = animatorSet4.play(this.alphaAnimator);
            if (play != null) {
                // with() makes the slide start at the same moment as the fade.
                play.with(this.translationAnimator);
            }
        }
        AnimatorSet animatorSet5 = this.animatorSet;
        if (animatorSet5 != null) {
            // Setting the duration on the set applies it to every child animation, so the fade and
            // the slide both take 200 ms.
            animatorSet5.setDuration(200L);
        }
        Animator animatorSet6 = this.animatorSet;
        if (animatorSet6 != null) {
            // A new listener is needed on each call because all listeners were removed above.
            animatorSet6.addListener(new AlphaPopAnimListener(view, this, hintCallback));
        }
        AnimatorSet animatorSet7 = this.animatorSet;
        if (animatorSet7 != null) {
            animatorSet7.start();
        }
    }

    public AlphaPopAnimManager(Context context) {
        this.context = context;
        DisplayUtils.dpToPx(15.0f, context);
    }
}
