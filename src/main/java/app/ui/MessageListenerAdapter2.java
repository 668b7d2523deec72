/*
 * Adapts chat observer callbacks to a MessageListener4 and forwards only messages that carry a
 * react attachment. A status change forwards a single message whose status is in the SENT set. A
 * sorted batch is filtered, sorted with a MessageComparator, and forwarded as one list. The other
 * observer callbacks do nothing.
 */
package app.ui;

import app.lambdas.MessageComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageListenerAdapter2 implements ChatObserver {
    /**
     * Kept as a strong reference, so the listener stays reachable for as long as this adapter is.
     */
    public final MessageListener4 $strongRef;

    @Override
    public final void onClearMessage(String s) {
    }

    @Override
    public final void onMessageUpdated(ChatMessage4 chatMessage4, boolean z) {
    }

    @Override
    public final void onMessageChanged(ChatMessage4 chatMessage4, int i) {
    }

    @Override
    public final void onConversationMessages(Conversation conversation, List<? extends ChatMessage4> list, Map<String, Map<String, String>> map, int i) {
    }

    @Override
    public final void onMessagesAdded(List<? extends ChatMessage4> list) {
    }

    @Override
    public final void onObserverAdded(ChatObserver observer) {
    }

    @Override
    public final void onMessageDeleted(ChatMessage4 chatMessage4) {
    }

    @Override
    public final void onLoadResult(int i, String str, List list, Long l) {
    }

    @Override
    public final void onMessageRecalled(ChatMessage4 chatMessage4) {
    }

    @Override
    public final void onMessagePropertiesChanged(Conversation conversation, ChatMessage4 chatMessage4, Map<String, List<PropertyItem3>> map, Map<String, List<PropertyItem3>> map2, Long l, Long l2) {
    }

    @Override
    public final void onConversationChanged(Conversation conversation, int i, ChangeType5 changeType) {
    }

    @Override
    public final void onMessagesLoaded(List<ChatMessage4> list, boolean z) {
    }

    @Override
    public final void onMessagesReplaced(List<? extends ChatMessage4> list, List<? extends ChatMessage4> list2) {
    }

    @Override
    public final void onMessagesChanged(List<ChatMessage4> list, ChangeInfo2 info) {
    }

    @Override
    public final void onMessageReceived(ChatMessage4 chatMessage4) {
    }

    @Override
    public final void onObserverRemoved(ChatObserver observer) {
    }

    public MessageListenerAdapter2(String str, MessageListenerImpl listener) {
        this.$strongRef = listener;
    }

    @Override
    public final void onMessageStatusChanged(int i, BulletinMetaInfo bulletinMetaInfo, ChatMessage4 chatMessage4) {
        // A null message is ignored.
        if (chatMessage4 != null) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onSendMessage statusCode = ").append(chatMessage4.getMsgStatus()));
            int msgStatus = chatMessage4.getMsgStatus();
            // Both tests must pass. For example, a sent message without a react attachment, or a
            // react message whose status is outside SENT, is not forwarded.
            if (PdpStatusSet.SENT.getValue().contains(msgStatus) && MessageHelper2.hasReactAttachment(chatMessage4)) {
                this.$strongRef.onMessage(chatMessage4);
            }
        }
    }

    @Override
    public final void onMessagesSorted(List<ChatMessage4> list, int i, AiReplyCallback callback) {
        // A null list is ignored, but an empty or fully filtered list still goes through sortWith.
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            // Keeps only messages with a react attachment, in their incoming order, before
            // sorting.
            for (Object obj : list) {
                if (MessageHelper2.hasReactAttachment((ChatMessage4) obj)) {
                    arrayList.add(obj);
                }
            }
            List sorted = ListUtils17.sortWith(new MessageComparator(7), arrayList);
            // Forwards whenever sortWith returns non-null, so the listener may receive an empty
            // list.
            if (sorted != null) {
                this.$strongRef.onMessagesSorted(sorted);
            }
        }
    }
}
