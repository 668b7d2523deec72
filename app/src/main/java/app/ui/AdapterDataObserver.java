/*
 * Base observer for adapter change events whose callbacks all do nothing, so a subclass overrides
 * only the events it needs.
 */
package app.ui;

public abstract class AdapterDataObserver {
    public void onChanged() {
    }

    /**
     * Drops the payload and calls the two-argument form, so a subclass overriding only that form
     * still hears payload changes.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemMoved(int fromPosition, int toPosition) {
    }

    public void onInvalidated() {
    }
}
