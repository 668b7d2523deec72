package app.ui;

import java.util.List;

/**
 * Receives a loaded list.
 */
public interface OnListLoadedListener {
    /**
     * OfflineModePopupCallback hands the list on through the main handler.
     */
    void onLoaded(List referenceConversations);
}
