/*
 * Callback contract for message request list changes: additions, removals, errors, initial and
 * paged loads, section updates, refresh completion and selection updates.
 */
package app.ui;

import java.util.List;

public interface MessageRequestListener {
    void onConversationsAdded(List<Conversation3> list);


    void onConversationRemoved(Conversation3 conversation3);


    void onError(MessageRequestQueryResult messageRequestQueryResult);

    void onDataLoaded(boolean z, List<Conversation3> list);


    void onMoreLoaded(boolean z, List<Conversation3> list);

    void onSectionUpdated(String str, List<MessageRequestSimConvInfo> list);

    void onRefreshFinished();

    void updateSelection(List<String> list, boolean z);
}
