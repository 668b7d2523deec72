/*
 * Supplies the show and hide animators for an element as single ValueAnimators, each passing its
 * value to an AlphaAnimationListener together with the target property. Neither animator sets a
 * duration, so the Android default applies, and both are returned unstarted.
 */
package app.ui;

import listener.AlphaAnimationListener;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FadeAnimationInfo extends AnimationInfo {

    public FadeAnimationInfo(int type, LayeredElementContext context) {
        super(type, context);
    }

    @Override
    public Animator onCreateHideAnimator(@NonNull ConstraintProperty target) {
        // 直接一个单独的动画即可
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        // Hide runs from 1 to 0, and its listener gets a different constant from the one the show
        // animator passes.
        valueAnimator.addUpdateListener(new AlphaAnimationListener(target, 0x30));
        return valueAnimator;
    }

    @Override
    public Animator onCreateShowAnimator(@NonNull ConstraintProperty target) {
        // 直接一个单独的动画即可
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new AlphaAnimationListener(target, 0x31));
        return valueAnimator;
    }
}
