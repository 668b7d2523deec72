/*
 * Holds the outcome of one range pull: the shared tracker, whether it succeeded, whether the
 * server reported more messages, the direction used, the messages collected and the cursor to
 * resume from, with value equality over all six fields.
 */
package app.ui

/**
 * Immutable result object: GetMsgByConvWithRangeResult.
 */
class MessageRangeResult(
    val tracker: MessageSyncState,
    val isSuccess: Boolean,
    val hasMoreMessagesInRange: Boolean,
    val resolveDirection: MessageDirection,
    val messageList: List<ChatMessage4>,
    val nextCursor: Long?
) {
    override fun toString(): String {
        return "GetMsgByConvWithRangeResult(tracker=$tracker, isSuccess=$isSuccess, hasMoreMessagesInRange=$hasMoreMessagesInRange, resolveDirection=$resolveDirection, messageList=$messageList, nextCursor=$nextCursor)"
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, matching equals; a null nextCursor
     * hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        return (((((tracker.hashCode() * 31 + ViewUtils5.hashBoolean(isSuccess)) * 31 + ViewUtils5.hashBoolean(hasMoreMessagesInRange)) * 31 + resolveDirection.hashCode()) * 31 + messageList.hashCode()) * 31) + nextCursor.hashCode()
    }

    /**
     * Compares every field in the same order as hashCode; messageList uses List equality, so two
     * results with equal messages in the same order are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageRangeResult) {
            return false
        }
        if (tracker != other.tracker) {
            return false
        }
        if (isSuccess != other.isSuccess) {
            return false
        }
        if (hasMoreMessagesInRange != other.hasMoreMessagesInRange) {
            return false
        }
        if (resolveDirection != other.resolveDirection) {
            return false
        }
        if (messageList != other.messageList) {
            return false
        }
        if (nextCursor != other.nextCursor) {
            return false
        }
        return true
    }

}
