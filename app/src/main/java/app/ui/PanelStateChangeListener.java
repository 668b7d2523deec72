/*
 * Contract for receiving a panel's old and new integer state on each change.
 */
package app.ui;

public interface PanelStateChangeListener {
    void onPanelStateChanged(int oldState, int newState);
}
