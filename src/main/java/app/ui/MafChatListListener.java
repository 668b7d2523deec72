package app.ui;

/**
 * Listener pair for the MafChatList widget.
 */
public interface MafChatListListener {
    void onItemAdded(RecUser item);
    void onItemUpdated(RecUser item);
}
