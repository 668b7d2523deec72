/*
 * Immutable notice value holding a join request count; equality, hash and text all derive from
 * that single int.
 */
package app.ui;

public final class GroupJoinRequestNoticeData {

    /**
     * No range check, so zero or negative counts are stored as given.
     */
    public GroupJoinRequestNoticeData(int joinRequestCount) {
        this.joinRequestCount = joinRequestCount;
    }

    public final int joinRequestCount;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                        .append("GroupJoinRequestNoticeData(joinRequestCount=")
                        .append(joinRequestCount)
                        .append(')')
        );
    }

    /**
     * The count is the hash, e.g. a count of 12 hashes to 12.
     */
    @Override
    public final int hashCode() {
        return joinRequestCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupJoinRequestNoticeData)) return false;
        GroupJoinRequestNoticeData obj = (GroupJoinRequestNoticeData) other;
        return joinRequestCount == obj.joinRequestCount;
    }
}
