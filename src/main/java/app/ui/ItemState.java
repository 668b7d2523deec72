/*
 * Per-item state with a fixed position and an error flag that starts false and can be changed
 * later.
 */
package app.ui;

public final class ItemState extends BaseItemState {
    public final int position;
    public boolean hasError;

    public ItemState(int position) {
        this.position = position;
        this.hasError = false;
    }
}
