/*
 * Single-method callback signalling that an animation has finished.
 */
package app.ui;

public interface AnimationCallback4 {
    void onFinished();
}
