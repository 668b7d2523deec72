/*
 * Immutable scroll request that holds the message to reach, its index, and the message the request
 * started from. equals and hashCode both use all three longs, so two requests with the same ids
 * and index compare equal. ScrollToMessageStateUpdater wraps a new instance in a OneShot each time
 * a scroll is triggered.
 */
package app.ui;

public final class ScrollToMsgData {
    public final long targetMsgId;
    public final long targetMsgIdx;
    public final long fromMsgId;

    public ScrollToMsgData(long targetMsgId, long targetMsgIdx, long fromMsgId) {
        this.targetMsgId = targetMsgId;
        this.targetMsgIdx = targetMsgIdx;
        this.fromMsgId = fromMsgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollToMsgData)) {
            return false;
        }
        ScrollToMsgData scrollToMsgData = (ScrollToMsgData) other;
        return this.targetMsgId == scrollToMsgData.targetMsgId && this.targetMsgIdx == scrollToMsgData.targetMsgIdx && this.fromMsgId == scrollToMsgData.fromMsgId;
    }

    @Override
    public final int hashCode() {
        // The three field hashes are chained with 31 in field order, so hashes a, b, c give (a*31
        // + b)*31 + c. This matches the fields that equals compares.
        return (((HashUtils.hashLong(this.targetMsgId) * 31) + HashUtils.hashLong(this.targetMsgIdx)) * 31) + HashUtils.hashLong(this.fromMsgId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ScrollToMsgData(targetMsgId=");
        sb.append(this.targetMsgId);
        sb.append(", targetMsgIdx=");
        sb.append(this.targetMsgIdx);
        sb.append(", fromMsgId=");
        sb.append(this.fromMsgId);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
