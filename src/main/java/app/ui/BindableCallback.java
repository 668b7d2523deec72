/*
 * Callback that binds an ExitGesture, resets, and receives integer state changes with a flag.
 */
package app.ui;

public interface BindableCallback {
    void bindData(ExitGesture gesture);

    void onReset();

    void onStateChanged(int i, boolean z);
}
