/*
 * Callback pair notified when an animation is prepared and when it finishes.
 */
package app.ui;

public interface AnimationEndAware {
    void onPrepared();

    void onAnimationFinished();
}
