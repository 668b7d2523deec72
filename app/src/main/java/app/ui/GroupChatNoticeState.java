/*
 * View state carrying a join request count. The no-arg constructor starts it at 0, and equality
 * and hashing use only the count.
 */
package app.ui;

public final class GroupChatNoticeState implements ViewState {
    public final int joinRequestCount;

    public GroupChatNoticeState() {
        this(0);
    }

    public GroupChatNoticeState(int i) {
        this.joinRequestCount = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupChatNoticeState)) {
            return false;
        }
        return this.joinRequestCount == ((GroupChatNoticeState) obj).joinRequestCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The count is the hash, so a state with 3 requests hashes to 3, and states with equal
        // counts collide as equals requires.
        return this.joinRequestCount;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GroupChatNoticeState(");
        newBuilder.append("joinRequestCount=");
        newBuilder.append(this.joinRequestCount);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
