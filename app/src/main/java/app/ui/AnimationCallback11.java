/*
 * Callback contract with two no-argument hooks, onStart and onEnd.
 */
package app.ui;

public interface AnimationCallback11 {
    void onStart();
    void onEnd();
}
