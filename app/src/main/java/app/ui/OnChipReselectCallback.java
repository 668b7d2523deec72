/*
 * Callback run when an already selected chip is selected again, with its position and event.
 */
package app.ui;

public interface OnChipReselectCallback {
    void onReselected(int from, ChipSelectionEvent event);
}
