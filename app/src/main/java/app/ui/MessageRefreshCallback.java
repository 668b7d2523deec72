/*
 * Receiver for per-conversation message changes: a single update, batch add, update and removal,
 * and a full refresh.
 */
package app.ui;

import java.util.List;

public interface MessageRefreshCallback {
    void onMessageUpdated(Message message);
    void onMessagesAdded(List<? extends Message> messages);
    void onRefresh();
    void onMessagesUpdated(List<? extends Message> messages);
    void onMessagesRemoved(List<? extends Message> messages);
}
