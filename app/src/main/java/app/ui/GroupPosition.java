/*
 * Immutable value pairing an index with a conversation short id; equality and hashing use both
 * fields.
 */
package app.ui;

public final class GroupPosition {

    public final int index;

    public final long convShortId;

    public GroupPosition(int i, long j) {
        this.index = i;
        this.convShortId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupPosition)) {
            return false;
        }
        GroupPosition groupPosition = (GroupPosition) obj;
        return this.index == groupPosition.index && this.convShortId == groupPosition.convShortId;
    }

    @Override
    public final int hashCode() {
        // Hash is 31*index plus Long.hashCode(convShortId); for index 2 and id 5 that gives 62 + 5
        // = 67.
        return (this.index * 31) + Long.hashCode(this.convShortId);
    }

    @Override
    public final String toString() {
        return "GroupPosition(index=" + this.index + ", convShortId=" + this.convShortId + ')';
    }
}
