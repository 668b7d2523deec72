/*
 * Mutable holder whose one field passes a ValueAnimator between callers.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class AnimatorHolder {
    public ValueAnimator animator;
}
