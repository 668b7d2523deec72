/*
 * Builds AnimatorSet objects for two effects: a vertical double hop on an image view, and a short
 * scale pulse on any view. Neither method starts its set, so the caller runs it and can add
 * listeners first. Each call creates new animators bound to the given view.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimationPresets {
    public static final int DEFAULT_VALUE = 0;
    public static AnimatorSet createBounceAnimator(DraweeImageView avatar) {
        // The dp values are truncated to whole pixels through the int cast, so the big hop is
        // twice the small one: 16 dp against 8 dp.
        float bigBounce = (float) ((int) DisplayUtils3.dpToPx(16.0f));
        float smallBounce = (float) ((int) DisplayUtils3.dpToPx(8.0f));
        // Negative translationY moves the view up, so each hop goes from rest to minus the offset
        // and back again; the rise and the fall use different curves.
        ObjectAnimator bigUp = ObjectAnimator.ofFloat(avatar, View.TRANSLATION_Y, 0.0f, -bigBounce);
        bigUp.setInterpolator(InterpolatorFactory.cubicBezier(0.4f, 0.64f, 0.74f, 1.0f));
        bigUp.setDuration(250);
        ObjectAnimator bigDown = ObjectAnimator.ofFloat(avatar, View.TRANSLATION_Y, -bigBounce, 0.0f);
        bigDown.setInterpolator(InterpolatorFactory.cubicBezier(0.26f, 0.0f, 0.6f, 0.36f));
        bigDown.setDuration(250);
        ObjectAnimator smallUp = ObjectAnimator.ofFloat(avatar, View.TRANSLATION_Y, 0.0f, -smallBounce);
        smallUp.setInterpolator(InterpolatorFactory.cubicBezier(0.4f, 0.64f, 0.74f, 1.0f));
        smallUp.setDuration(200);
        ObjectAnimator smallDown = ObjectAnimator.ofFloat(avatar, View.TRANSLATION_Y, -smallBounce, 0.0f);
        smallDown.setInterpolator(InterpolatorFactory.cubicBezier(0.26f, 0.0f, 0.6f, 0.36f));
        smallDown.setDuration(200);
        AnimatorSet result = new AnimatorSet();
        // The four steps play one after another, for 250 + 250 + 200 + 200 = 900 ms in total.
        result.playSequentially(bigUp, bigDown, smallUp, smallDown);
        return result;
    }

    public static AnimatorSet createPulseAnimator(View view) {
        // With a single value, ofFloat animates from the view's current scale, so a pulse started
        // mid-scale begins there; grow and shrink take 100 ms each, 200 ms in total.
        ObjectAnimator growX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.08f);
        growX.setDuration(100);
        ObjectAnimator growY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.08f);
        growY.setDuration(100);
        AnimatorSet grow = new AnimatorSet();
        grow.playTogether(growX, growY);
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f);
        shrinkX.setDuration(100);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f);
        shrinkY.setDuration(100);
        AnimatorSet shrink = new AnimatorSet();
        shrink.playTogether(shrinkX, shrinkY);
        AnimatorSet flowAnimatorSet = new AnimatorSet();
        flowAnimatorSet.playSequentially(grow, shrink);
        return flowAnimatorSet;
    }

}
