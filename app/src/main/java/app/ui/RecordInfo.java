/*
 * Immutable wrapper for a total recording time in milliseconds, compared, hashed and printed by
 * that one long.
 */
package app.ui;

public final class RecordInfo {
    public final long totalRecordTimeMs;

    @Override
    public final int hashCode() {
        // hashLong folds the 64-bit value into an int, so different times may share a hash, but
        // equal times always do.
        return HashUtils.hashLong(this.totalRecordTimeMs);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("RecordInfo(totalRecordTimeMs=").append(this.totalRecordTimeMs).append(')'));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordInfo)) {
            return false;
        }
        return this.totalRecordTimeMs == ((RecordInfo) obj).totalRecordTimeMs;
    }

    public RecordInfo(long j) {
        this.totalRecordTimeMs = j;
    }
}
