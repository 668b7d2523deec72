/*
 * Immutable holder for five long values describing a received gift message. Equality, hashing and
 * the text form all cover every field, so two instances are equal only when all five values match.
 */
package app.ui;

public final class ReceivedGiftMsgInfo {
    public final long groupId;
    public final long msgCreateTime;
    public final long msgId;
    public final long refTime;
    public final long sentToId;

    /**
     * The parameter order differs from the field order, and all five are long, so swapped
     * arguments still compile and silently store values in the wrong fields.
     */
    public ReceivedGiftMsgInfo(long msgCreateTime, long msgId, long groupId, long sentToId, long refTime) {
        this.msgCreateTime = msgCreateTime;
        this.msgId = msgId;
        this.groupId = groupId;
        this.sentToId = sentToId;
        this.refTime = refTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceivedGiftMsgInfo)) {
            return false;
        }
        ReceivedGiftMsgInfo receivedGiftMsgInfo = (ReceivedGiftMsgInfo) obj;
        if (this.msgCreateTime != receivedGiftMsgInfo.msgCreateTime) {
            return false;
        }
        if (this.msgId != receivedGiftMsgInfo.msgId) {
            return false;
        }
        if (this.groupId != receivedGiftMsgInfo.groupId) {
            return false;
        }
        if (this.sentToId != receivedGiftMsgInfo.sentToId) {
            return false;
        }
        return this.refTime == receivedGiftMsgInfo.refTime;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in the same order that equals compares them, multiplying the
        // running total by 31 before adding the next. Int overflow simply wraps.
        return (((((((ViewUtils.hashLong(this.msgCreateTime) * 31) + ViewUtils.hashLong(this.msgId)) * 31) + ViewUtils.hashLong(this.groupId)) * 31) + ViewUtils.hashLong(this.sentToId)) * 31) + ViewUtils.hashLong(this.refTime);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, for example ReceivedGiftMsgInfo(msgCreateTime=1,
        // msgId=2, groupId=3, sentToId=4, refTime=5).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ReceivedGiftMsgInfo(msgCreateTime=").append(this.msgCreateTime).append(", msgId=").append(this.msgId).append(", groupId=").append(this.groupId).append(", sentToId=").append(this.sentToId).append(", refTime=").append(this.refTime).append(')'));
    }
}
