/*
 * Immutable parameter object carrying one uid, which is the only input to equality and hashing.
 */
package app.ui;

public final class LinkMicBizLeaveGroupParams {
    public final long notSuggestToUid;

    /**
     * The uid is stored unchecked, so zero or negative values are kept as given.
     */
    public LinkMicBizLeaveGroupParams(long notSuggestToUid) {
        this.notSuggestToUid = notSuggestToUid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkMicBizLeaveGroupParams)) return false;
        LinkMicBizLeaveGroupParams params = (LinkMicBizLeaveGroupParams) other;
        if (this.notSuggestToUid != params.notSuggestToUid) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The long uid is reduced to an int hash, so different uids can collide, while equals
        // compares the full 64-bit value.
        long value = this.notSuggestToUid;
        return ViewUtils5.hashLong(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LinkMicBizLeaveGroupParams(");
        sb.append("notSuggestToUid=");
        sb.append(this.notSuggestToUid);
        sb.append(")");
        return StringBuilderUtils.build(sb);
    }
}
