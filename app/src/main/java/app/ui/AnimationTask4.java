/*
 * Startable, cancellable animation task that reports through one settable callback.
 */
package app.ui;

public interface AnimationTask4 {
    void cancel();

    void setCallback(AnimationCallback13 animationCallback13);

    void start();
}
