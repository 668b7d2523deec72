/*
 * Immutable pair of a long start timestamp and a boolean flag, with value equality, a combined
 * hash and a readable toString.
 */
package app.ui;

public final class QualityData2 {
    public final boolean isFirstSucWithoutFail;
    public final long nearbyStartTs;

    /**
     * Takes the timestamp first and the flag second, the reverse of the field declaration order.
     */
    public QualityData2(long nearbyStartTs, boolean isFirstSucWithoutFail) {
        this.nearbyStartTs = nearbyStartTs;
        this.isFirstSucWithoutFail = isFirstSucWithoutFail;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QualityData2)) {
            return false;
        }
        QualityData2 that = (QualityData2) other;
        // Both fields must match; comparing the long first skips the boolean check when the
        // timestamps differ.
        return this.nearbyStartTs == that.nearbyStartTs && this.isFirstSucWithoutFail == that.isFirstSucWithoutFail;
    }

    public final int hashCode() {
        return (ViewUtils5.hashLong(this.nearbyStartTs) * 31) + ViewUtils5.hashBoolean(this.isFirstSucWithoutFail);
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        // Printed under the label QualityData with the key nearbyStartTS, so log text differs from
        // the class and field names.
        stringBuilderNewBuilder.append("QualityData(nearbyStartTS=");
        stringBuilderNewBuilder.append(this.nearbyStartTs);
        stringBuilderNewBuilder.append(", isFirstSucWithoutFail=");
        stringBuilderNewBuilder.append(this.isFirstSucWithoutFail);
        stringBuilderNewBuilder.append(')');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
