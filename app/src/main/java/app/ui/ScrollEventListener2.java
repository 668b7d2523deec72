package app.ui;

/**
 * Receives index changes with a force flag, and selection changes per index.
 */
public interface ScrollEventListener2 {
    void onItemChanged(int oldIndex, int newIndex, boolean force);

    void onItemSelected(int index, boolean isSelected);
}
