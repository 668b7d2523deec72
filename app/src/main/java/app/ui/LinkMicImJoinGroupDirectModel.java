/*
 * Immutable wrapper of a long group channel ID, equal to another instance exactly when the IDs
 * match, with a hash derived from the long and a toString naming the field.
 */
package app.ui;

public final class LinkMicImJoinGroupDirectModel {

    public final long groupChannelId;

    public LinkMicImJoinGroupDirectModel(long j) {
        this.groupChannelId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMicImJoinGroupDirectModel)) {
            return false;
        }
        if (this.groupChannelId == ((LinkMicImJoinGroupDirectModel) obj).groupChannelId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal IDs always hash alike; unequal IDs may still share a hash, since an int cannot
        // distinguish every long.
        return ViewUtils5.hashLong(this.groupChannelId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("LinkMicImJoinGroupDirectModel(groupChannelId=")
                .append(this.groupChannelId)
                .append(')'));
    }
}
