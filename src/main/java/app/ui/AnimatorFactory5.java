/*
 * Builds 300 ms float ValueAnimators running from `from` to `to` with InterpolatorFactory3's
 * default interpolator, an update listener, and an Animator listener that receives the target view
 * and the end value. The animators are returned unstarted, so callers must call start. The two
 * methods differ only in their listener types and in the last listener argument, which is 0 for a
 * plain View and 1 for a SmartImageView.
 */
package app.ui;

import Y.AAListenerS15S0100001_5;
import Y.AUListenerS239S0100000_3;
import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

public final class AnimatorFactory5 {
    public static final int MODE_NORMAL = 0;

    public static ValueAnimator createFadeAnimator(float from, float to, View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.setInterpolator(InterpolatorFactory3.getDefaultInterpolator());
        animator.addUpdateListener(new AUListenerS240S0100000_5(view, 0));
        animator.addListener(new AAListenerS15S0100001_5(view, to, 0));
        return animator;
    }

    public static ValueAnimator createImageFadeAnimator(float from, float to, SmartImageView smartImageView) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.setInterpolator(InterpolatorFactory3.getDefaultInterpolator());
        animator.addUpdateListener(new AUListenerS239S0100000_3(smartImageView, 0));
        animator.addListener(new AAListenerS15S0100001_5(smartImageView, to, 1));
        return animator;
    }
}
