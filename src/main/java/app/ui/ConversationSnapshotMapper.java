/*
 * Copies ten conversation properties into a new AggregationWrapperType snapshot, reading each
 * through its getter. These are the ids, type, unread count, update time, stranger, risky and mute
 * flags, last shown message and min index.
 */
package app.ui;

public final class ConversationSnapshotMapper {
    public static AggregationWrapperType toSnapshot(Conversation conversation) {
        return new AggregationWrapperType(conversation.getConversationId(), conversation.getConversationShortId(),
                conversation.getConversationType(), conversation.getUnreadCount(), conversation.getUpdatedTime(),
                conversation.isStranger(), conversation.isRisky(), conversation.isMute(),
                conversation.getLastShowMessage(), conversation.getMinIndex());
    }
}
