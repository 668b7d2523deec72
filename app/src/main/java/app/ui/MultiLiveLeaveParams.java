/*
 * Immutable wrapper for a single long id, with equality and hashing based only on that id.
 */
package app.ui;

public final class MultiLiveLeaveParams {
    public final long anchorId;

    public final int hashCode() {
        // Declared before the constructor but depends only on anchorId, matching what equals
        // compares.
        return ViewUtils5.hashLong(this.anchorId);
    }

    public MultiLiveLeaveParams(long anchorId) {
        this.anchorId = anchorId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiLiveLeaveParams)) {
            return false;
        }
        MultiLiveLeaveParams that = (MultiLiveLeaveParams) other;
        return this.anchorId == that.anchorId;
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        // Log output uses the label LinkMicMultiLiveBizLeaveParams, not the class name, so search
        // logs for that text.
        stringBuilderNewBuilder.append("LinkMicMultiLiveBizLeaveParams(anchorId=");
        stringBuilderNewBuilder.append(this.anchorId);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
