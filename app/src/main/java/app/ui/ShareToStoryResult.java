/*
 * Immutable result of sharing a room to a story: the room id, whether a publish was attempted, and
 * whether that publish succeeded. Equality compares all three fields, and the hash and the string
 * are built from the same three, so equal results hash alike.
 */
package app.ui;

public final class ShareToStoryResult {
    public final long roomId;
    public final boolean isPublishAction;
    public final boolean isPublishSuccess;

    public ShareToStoryResult(long roomId, boolean isPublishAction, boolean isPublishSuccess) {
        this.roomId = roomId;
        this.isPublishAction = isPublishAction;
        this.isPublishSuccess = isPublishSuccess;
    }

    @Override
    public final boolean equals(Object obj) {
        ShareToStoryResult other;
        if (this == obj) {
            return true;
        }
        // The assignment to other sits inside the condition, so the cast runs only after the
        // instanceof check has passed; a mismatch in any one field returns false.
        if (!(obj instanceof ShareToStoryResult) || this.roomId != (other = (ShareToStoryResult) obj).roomId || this.isPublishAction != other.isPublishAction || this.isPublishSuccess != other.isPublishSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with multiplier 31, which works out to hash(roomId)*961 +
        // hash(isPublishAction)*31 + hash(isPublishSuccess).
        return (((ViewUtils5.hashLong(this.roomId) * 31) + ViewUtils5.hashBoolean(this.isPublishAction)) * 31) + ViewUtils5.hashBoolean(this.isPublishSuccess);
    }

    @Override
    public final String toString() {
        // Produces text such as ShareToStoryResult(roomId=5, isPublishAction=true,
        // isPublishSuccess=false).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ShareToStoryResult(roomId=");
        newBuilder.append(this.roomId);
        newBuilder.append(", isPublishAction=");
        newBuilder.append(this.isPublishAction);
        newBuilder.append(", isPublishSuccess=");
        newBuilder.append(this.isPublishSuccess);
        newBuilder.append(')');
        return StringBuilderUtils.buildString(newBuilder);
    }
}
