/*
 * Holds a single mutable animator reference that callers assign and read directly.
 */
package app.ui;

import android.animation.ObjectAnimator;

public final class AnimatorHolder3 {
    public ObjectAnimator animator;
}
