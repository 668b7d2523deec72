/*
 * Adapts Animator.AnimatorListener so a subclass only has to handle the end of an animation. Every
 * other callback is final and does nothing, and the two-argument end callback reaches the
 * overridable one through the interface default.
 */
package app.ui;

import android.animation.Animator;

/**
 * 动画监听器适配器
 */
public class AnimatorListenerAdapter2 implements Animator.AnimatorListener {

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // The interface default forwards to onAnimationEnd(Animator), so a subclass override also
        // receives ends reported with a reverse flag.
        Animator.AnimatorListener.super.onAnimationEnd(animation, isReverse);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    // 由子类覆盖
    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        // This reaches the final, empty one-argument start callback, so start events are ignored.
        Animator.AnimatorListener.super.onAnimationStart(animation, isReverse);
    }
}
