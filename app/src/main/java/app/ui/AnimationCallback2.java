/*
 * Callback contract for an animation's start, end, cancel and visibility changes.
 */
package app.ui;

public interface AnimationCallback2 {
    void onAnimationCancel();

    void onAnimationEnd();

    void onAnimationStart();

    void onVisibilityChanged(boolean visible);
}
