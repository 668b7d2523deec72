/*
 * Contract for a paged list of message-request conversations. It refreshes and loads more by
 * count, deletes by ID, updates single items, and takes a listener and a filter. The current page
 * is read back together with a Boolean flag.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

public interface MessageRequestConversationModel {
    void refresh(int count);
    void loadMore(int count);
    List<String> getConversationIds();
    void refreshConvsSimInfo(String kvKey, ConvRequest request, Set<String> convIds);
    void setListener(MessageRequestListener listener);
    void deleteConversations(List<String> ids);
    void setFilter(MessageRequestDataCallback callback);
    void updateItem(int index, MessageRequestQuery query);
    Object deleteConversationsSuspend(List<String> ids, Continuation<? super Unit> continuation);
    Pair<List<MessageRequestConversation>, Boolean> getConversationPage();
    void clear();
    boolean isLoading();
}
