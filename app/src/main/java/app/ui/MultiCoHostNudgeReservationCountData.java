/*
 * Immutable pair of a user id and a long count for that user, with value equality on both fields
 * and a toString that names each.
 */
package app.ui;

public final class MultiCoHostNudgeReservationCountData {
    public final long countData;
    public final long uid;

    /**
     * uid comes before countData in the constructor, though the fields are declared count first.
     */
    public MultiCoHostNudgeReservationCountData(long uid, long countData) {
        this.uid = uid;
        this.countData = countData;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiCoHostNudgeReservationCountData)) {
            return false;
        }
        MultiCoHostNudgeReservationCountData that = (MultiCoHostNudgeReservationCountData) other;
        return this.uid == that.uid && this.countData == that.countData;
    }

    public final int hashCode() {
        // Order matters because the uid hash is multiplied by 31 before the count hash is added.
        return (ViewUtils5.hashLong(this.uid) * 31) + ViewUtils5.hashLong(this.countData);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("MultiCoHostNudgeReservationCountData(uid=");
        stringBuilderNewBuilder.append(this.uid);
        stringBuilderNewBuilder.append(", countData=");
        stringBuilderNewBuilder.append(this.countData);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
