/*
 * Declares the callbacks a chat-list handler must supply: identity through getHandlerName and
 * getTag, setup and teardown through init, reset and onRefresh, and notifications for added,
 * removed, updated, attached and changed items, loaded lists, selection changes, and single or
 * batch message results. mergeItemState and mergeItemStateRaw take the same four arguments in the
 * same order and return an accessory, the second with raw types. The interface itself fixes no
 * call order.
 */
package app.ui;

import java.util.Collection;
import java.util.List;

public interface ConversationActionHandler {
    String getHandlerName();

    ChatListUpdaterConfig getUpdaterConfig();

    void reset();

    BulletinMarker getBulletinMarker();

    void onConversationAdded(ChatPageContext pageContext);

    void onConversationRemoved(ChatPageContext pageContext);

    boolean isBatchMode();

    void onMessageResult(ChatPageContext pageContext, SerializableMarker message, String sessionKey);

    void onItemUpdated(ChatPageContext pageContext, ChatListDataWrapper<?> item, ConditionCheck2 condition);

    ChatListDataAccessory<?> mergeItemState(ChatPageContext pageContext, ChatListDataWrapper<?> item, TypedItem2<?> state, ChatListDataAccessory<?> accessory);

    void onListLoaded(List<? extends ContentDispatcher> list);

    void onCollectionChanged(ChatPageContext chatPageContext, Collection collection);

    List<TypedItem2<?>> getPendingRequests();

    void onBatchResult(ChatPageContext pageContext, Collection<? extends ChatListDataWrapper<?>> items, Collection<? extends SerializableMarker> messages, String sessionKey);

    void onBatchCompleted();

    ChatListDataAccessory mergeItemStateRaw(ChatPageContext pageContext, ChatListDataWrapper item, TypedItem2 state, ChatListDataAccessory accessory);

    void onItemsChanged(ChatPageContext pageContext, Collection<? extends ChatListDataWrapper<?>> items, String sessionKey, boolean silent);

    void onItemAttached(ChatListDataWrapper item, ChatPageContext pageContext);

    void onRefresh();

    void onSelectionChanged(ChatPageContext chatPageContext, Collection collection);

    String getTag();

    void init();
}
