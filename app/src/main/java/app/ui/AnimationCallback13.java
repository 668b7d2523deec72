/*
 * Callback trio signaled when an animation starts, completes or is cancelled.
 */
package app.ui;

public interface AnimationCallback13 {
    void onCancel();

    void onComplete();

    void onStart();
}
