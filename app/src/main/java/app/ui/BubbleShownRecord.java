/*
 * Immutable key for one shown invite bubble, made of a room id and a unique time.
 * ShownInviteRecords keeps these in a set, so equals and hashCode must stay in step over the same
 * two fields.
 */
package app.ui;

public final class BubbleShownRecord {

    public final long roomId;
    public final long uniqueTime;

    public BubbleShownRecord(long roomId, long uniqueTime) {
        this.roomId = roomId;
        this.uniqueTime = uniqueTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BubbleShownRecord)) {
            return false;
        }
        BubbleShownRecord bubbleShownRecord = (BubbleShownRecord) other;
        if (this.roomId != bubbleShownRecord.roomId) {
            return false;
        }
        return this.uniqueTime == bubbleShownRecord.uniqueTime;
    }

    @Override
    public final int hashCode() {
        // The roomId hash is multiplied by 31 and the uniqueTime hash is added. Both fields feed
        // in, as in equals, so two records with the same pair always get the same hash.
        return ViewUtils5.hashLong(this.uniqueTime) + (ViewUtils5.hashLong(this.roomId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BubbleShownRecord(roomId=");
        newBuilder.append(this.roomId);
        newBuilder.append(", uniqueTime=");
        newBuilder.append(this.uniqueTime);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
