/*
 * Pops the given icon in from nothing by scaling both axes from 0 to 1 at once, in a single 700 ms
 * set with an elastic curve.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.bytedance.tux.icon.TuxIconView;

public final class IconScaleAnimator {

    public static void animateIconScale(TuxIconView view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.0f, 1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.0f, 1.0f});
        long duration = 700;
        ElasticInterpolator interpolator = new ElasticInterpolator();
        AnimatorSet animatorSet = new AnimatorSet();
        // The duration and interpolator set on the AnimatorSet are applied to both child
        // animators, so the X and Y scales grow in step over 700 ms.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(interpolator);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }
}
