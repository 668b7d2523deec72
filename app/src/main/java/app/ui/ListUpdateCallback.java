package app.ui;

/**
 * Receives list updates, each described by a start position and an item count.
 */
public interface ListUpdateCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    /**
     * This takes two single positions instead of a start and count.
     */
    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
