/*
 * Holds an immutable view state for recalled messages: whether to show the recall tip, the
 * msgIdOfFirstRecalledMsgByMe id and the latestRecalledMsgId id. equals and hashCode cover all
 * three fields, so two states with matching values are interchangeable as keys or for change
 * checks. toString prints all three. The shorter constructors fill defaults through a bit mask and
 * never set the tip flag or the latest id.
 */
package app.ui;

public final class RecallMsgUiState implements ViewState {
    public final long latestRecalledMsgId;
    public final long msgIdOfFirstRecalledMsgByMe;
    public final boolean shouldShowRecallMessageTip;

    public RecallMsgUiState() {
        // Mask 7 has bit 2 set, so the passed 0L is discarded anyway and the result is false, 0,
        // 0.
        this(0L, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecallMsgUiState) {
                RecallMsgUiState recallMsgUiState = (RecallMsgUiState) obj;
                // Any one field that differs makes the states unequal.
                if (this.shouldShowRecallMessageTip != recallMsgUiState.shouldShowRecallMessageTip || this.msgIdOfFirstRecalledMsgByMe != recallMsgUiState.msgIdOfFirstRecalledMsgByMe || this.latestRecalledMsgId != recallMsgUiState.latestRecalledMsgId) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order tip flag, first id, latest id, each step multiplying
        // by 31, so swapping the two id values changes the hash.
        int hashBoolean = ViewUtils5.hashBoolean(this.shouldShowRecallMessageTip);
        return ViewUtils5.hashLong(this.latestRecalledMsgId) + ((ViewUtils5.hashLong(this.msgIdOfFirstRecalledMsgByMe) + (hashBoolean * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("RecallMsgUIState(shouldShowRecallMessageTip=");
        newBuilder.append(this.shouldShowRecallMessageTip);
        newBuilder.append(", msgIdOfFirstRecalledMsgByMe=");
        newBuilder.append(this.msgIdOfFirstRecalledMsgByMe);
        newBuilder.append(", latestRecalledMsgId=");
        newBuilder.append(this.latestRecalledMsgId);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public RecallMsgUiState(boolean shouldShowRecallMessageTip, long msgIdOfFirstRecalledMsgByMe, long latestRecalledMsgId) {
        this.shouldShowRecallMessageTip = shouldShowRecallMessageTip;
        this.msgIdOfFirstRecalledMsgByMe = msgIdOfFirstRecalledMsgByMe;
        this.latestRecalledMsgId = latestRecalledMsgId;
    }

    public RecallMsgUiState(long msgIdOfFirstRecalledMsgByMe, int mask) {
        // Bit 2 of mask replaces the given id with 0. For example, (42, 0) keeps 42 and (42, 2)
        // gives 0. In both cases the tip flag is false and the latest id is 0.
        this(false, (mask & 2) != 0 ? 0L : msgIdOfFirstRecalledMsgByMe, 0L);
    }
}
