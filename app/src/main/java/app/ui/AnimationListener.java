/*
 * Receives notice when an animation starts and when it ends.
 */
package app.ui;

public interface AnimationListener {
    void onEnd();

    void onStart();
}
