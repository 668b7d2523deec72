/*
 * Abstract item-level comparison hooks. DiffCallback looks up the old and new items by position
 * and forwards non-null pairs to these methods.
 */
package app.ui;

/**
 * AsyncListDiffer的ItemCallback
 */
public abstract class DiffItemCallback<T> {
    public DiffItemCallback() {
    }

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public abstract boolean areItemsTheSame(int oldPosition, int newPosition, Object oldItem, Object newItem);

    public abstract Object getChangePayload(int oldPosition, int newPosition, Object oldItem, Object newItem);
}
