/*
 * Contract for a conversation source addressed by ConversationRef. It covers lookup and
 * membership, listener registration and query parameters. It also covers adding, updating,
 * removing, clearing or replacing aggregation snapshots in bulk.
 */
package app.ui;

import java.util.List;

public interface ConversationDataSource3 {
    boolean contains(ConversationRef conversationRef);

    void addListener(ConversationListener conversationListener);

    void setQueryParams(QueryParams2 queryParams);

    ChatListDataWrapper<?> getItem(ConversationRef conversationRef);

    MessageRequestAggregationWrapperKey getState();

    void addItems(List<AggregationWrapperType> wrappers);

    void updateItem(ConversationRef conversationRef, Conversation conversation);

    void removeItems(List items);

    void clear();

    void getType();

    void setDataSource(List<AggregationWrapperType> wrappers);
}
