/*
 * Callbacks for conversation and message events in the inbox layer, reached through notifier
 * objects that are dispatched first to per-conversation listeners and then to global ones.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface InboxMessageListener
{
    void onConversationChanged(final ChatMessage4 p0, final boolean p1);

    void onConversationDeleted(final String p0);

    void onConversationSynced(final Conversation p0, final ChatMessage4 p1, final Map<String, List<PropertyItem3>> p2, final Map<String, List<PropertyItem3>> p3, final Long p4, final Long p5);

    void onDeleteResult(final ChatMessage4 p0, final int p1);

    /**
     * Receives only messages whose server status is 0, in their original order.
     */
    void onInboxMessages(final List<ChatMessage4> p0, final int p1, final AiReplyCallback p2);

    void onListUpdated(final List<ChatMessage4> p0);

    void onLoadMoreResult(final Conversation p0, final int p1, final ChangeType5 p2);

    void onMessageBatchChanged(final List<ChatMessage4> p0, final ChangeInfo2 p1);

    /**
     * The metadata may be null; when it is present, InitMessageNotifier calls prepare on it just
     * before each call.
     */
    void onMessageInit(final int p0, final BulletinMetaInfo p1, final ChatMessage4 p2);

    void onMessageRecalled(final ChatMessage4 p0);

    void onMessageRemoved(final ChatMessage4 p0);

    void onMessageUpdated(final ChatMessage4 p0);

    void onMessagesFetched(final List<ChatMessage4> p0, final boolean p1);

    void onMessagesLoaded(final Conversation p0, final List<ChatMessage4> p1, final Map<String, Map<String, String>> p2, final int p3);

    void onMessagesReplaced(final List<ChatMessage4> p0, final List<ChatMessage4> p1);

    void onSyncResult(final int p0, final String p1, final List p2, final Long p3);
}
