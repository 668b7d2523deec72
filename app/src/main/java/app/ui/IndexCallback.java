package app.ui;

/**
 * Notified with the index of a newly selected item.
 */
public interface IndexCallback {
    /**
     * TabSelectListener calls this after the selection state has been updated.
     */
    void onIndexChanged(int index);
}
