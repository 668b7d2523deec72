/*
 * Holder of a mutable long cost that every constructor starts at 0. Equals and hashCode read the
 * current value, so changing it after putting an instance in a hash-based collection leaves the
 * instance filed under its old hash.
 */
package app.ui;

public final class TTMFeatureDiskDeserializedSaveData {

    /**
     * Public and non-final, so callers assign it directly, without synchronization.
     */
    public long diskDeserializedCost;

    public TTMFeatureDiskDeserializedSaveData() {
        this(0);
    }

    public TTMFeatureDiskDeserializedSaveData(int i) {
        this.diskDeserializedCost = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TTMFeatureDiskDeserializedSaveData)) {
            return false;
        }
        if (this.diskDeserializedCost == ((TTMFeatureDiskDeserializedSaveData) obj).diskDeserializedCost) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.diskDeserializedCost);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("TTMFeatureDiskDeserializedSaveData(diskDeserializedCost=")
                .append(this.diskDeserializedCost)
                .append(')'));
    }
}
