/*
 * Groups one filter per message field (ids, sender, type, index and order values, times, statuses,
 * scene and a key-value property), plus a negated flag. Every field has a default, mostly a
 * match-anything filter, so a caller sets only the criteria it needs. Because this is a data
 * class, copy can change single criteria and equality compares all fields.
 */
package app.ui

/**
 * Criteria for filtering messages.
 */
data class MessageFilter6(
    val messageUuid: ConversationIdFilter = AnyConversationId,
    val serverId: ConversationShortIdFilter = AnyConversationShortId,
    val conversationId: ConversationIdFilter = AnyConversationId,
    val conversationShortId: ConversationShortIdFilter = AnyConversationShortId,
    val senderUid: ConversationShortIdFilter = AnyConversationShortId,
    val msgType: IntNumberFilter = IntNumberFilter(),
    val index: LongNumberFilter = LongNumberFilter(),
    val orderIndex: LongNumberFilter = LongNumberFilter(),
    val createTime: LongNumberFilter = LongNumberFilter(),
    val ttl: LongNumberFilter = LongNumberFilter(),
    val sendStatus: SyncState = IdleState2,
    val readStatus: ReadStatusFilter = ReadStatusFilter(0),
    val deleted: DeletedStatusFilter = DeletedStatusFilter(-1),
    val scene: StringArrayFilter = StringArrayFilter(),
    val kvProperty: KvPropertyFilter = KvPropertyFilter(),
    val negated: Boolean = false,
) {
    /**
     * Prints every field in declaration order under the label MessageFilter rather than
     * MessageFilter6.
     */
    override fun toString(): String =
        "MessageFilter(messageUuid=" + messageUuid + ", serverId=" + serverId + ", conversationId=" + conversationId +
            ", conversationShortId=" + conversationShortId + ", senderUid=" + senderUid + ", msgType=" + msgType +
            ", index=" + index + ", orderIndex=" + orderIndex + ", createTime=" + createTime + ", ttl=" + ttl +
            ", sendStatus=" + sendStatus + ", readStatus=" + readStatus + ", deleted=" + deleted + ", scene=" + scene +
            ", kvProperty=" + kvProperty + ", negated=" + negated + ")"

    companion object {
        /**
         * Compile-time 0, reachable as MessageFilter6.DEFAULT_VALUE without an instance.
         */
        const val DEFAULT_VALUE = 0
    }
}
