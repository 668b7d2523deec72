/*
 * Callback given a chip position and its new selected state after each change.
 */
package app.ui;

public interface OnChipSelectedListener {
    void onChipSelectedChanged(int i, boolean z);
}
