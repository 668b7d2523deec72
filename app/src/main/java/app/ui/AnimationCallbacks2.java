/*
 * Callback pair that a running animation invokes when it starts and when it ends.
 */
package app.ui;

public interface AnimationCallbacks2 {
    void onEnd();

    void onStart();
}
