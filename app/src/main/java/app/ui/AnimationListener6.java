/*
 * Callback contract for the animation lifecycle: start, end, reset and size changes.
 */
package app.ui;

public interface AnimationListener6 {
    void onEnd();

    void onSizeChanged(boolean z);

    void onStart();

    void onReset();
}
