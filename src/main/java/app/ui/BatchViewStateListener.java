package app.ui;

import app.event.ToolbarItemConfig;

import java.util.List;

/** Observer interface for handling batch view state changes. */
public interface BatchViewStateListener {
    void onPositionChanged(int position);

    /**
     * CompositeBatchViewStateListener reports ready only when every registered listener does.
     */
    boolean isReady();

    void onViewPaused();

    /**
     * Handles item data changes
     *
     * @param oldItems Previous list of items
     * @param newItems Updated list of items
     */
    void onItemsChanged(
            List<ToolbarItemConfig> oldItems,
            List<ToolbarItemConfig> newItems);

    void onViewResumed();

    void onViewDestroyed();
}
