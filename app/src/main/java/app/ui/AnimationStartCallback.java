/*
 * Single-method callback that AnimationStartListener calls when the start animation begins.
 */
package app.ui;

public interface AnimationStartCallback {
    void onAnimationStart();
}
