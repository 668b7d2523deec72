/*
 * Callback that receives an int, a boolean and a ChipSelectionEvent.
 */
package app.ui;

public interface OnStateChangeListener {
    void onStateChanged(int i, boolean z, ChipSelectionEvent chipSelectionEvent);
}
