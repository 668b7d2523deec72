/*
 * Callback given the position of a chip that is selected again while already selected.
 */
package app.ui;

public interface OnChipReselectedListener {
    void onChipReselected(int i);
}
