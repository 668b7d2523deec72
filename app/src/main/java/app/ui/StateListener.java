/*
 * Callback pair notified on a reset and on a change to a boolean state.
 */
package app.ui;

public interface StateListener {
    public void onReset();

    public void onStateChanged(boolean z);
}
