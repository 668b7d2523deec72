/*
 * Listener told a chip's position and its new selected state after the selection set changes.
 */
package app.ui;

public interface OnChipSelectedListener2 {
    void onSelectedChanged(int position, boolean isSelected);
}
