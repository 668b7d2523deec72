/*
 * Immutable holder for three disk-space figures (total, available and the app's share) with
 * value-based equality, a hash built from all three and a readable string form. Two instances are
 * equal only when all three longs match.
 */
package app.ui;

public final class StorageInfo2 {

    public final long totalDiskSpace;
    public final long availableDiskSpace;
    public final long appDiskSpace;

    public StorageInfo2(long totalDiskSpace, long availableDiskSpace, long appDiskSpace) {
        this.totalDiskSpace = totalDiskSpace;
        this.availableDiskSpace = availableDiskSpace;
        this.appDiskSpace = appDiskSpace;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StorageInfo2)) return false;
        StorageInfo2 other = (StorageInfo2) obj;
        if (this.totalDiskSpace != other.totalDiskSpace) return false;
        if (this.availableDiskSpace != other.availableDiskSpace) return false;
        return this.appDiskSpace == other.appDiskSpace;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with the multiply-by-31 scheme in field order, so objects
        // that equals accepts always hash the same.
        int result = ViewUtils5.hashLong(this.totalDiskSpace);
        result = result * 31 + ViewUtils5.hashLong(this.availableDiskSpace);
        result = result * 31 + ViewUtils5.hashLong(this.appDiskSpace);
        return result;
    }

    @Override
    public final String toString() {
        // Output looks like StorageInfo(totalDiskSpace=100, availableDiskSpace=40,
        // appDiskSpace=5), with the raw long values.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StorageInfo(totalDiskSpace=");
        sb.append(this.totalDiskSpace);
        sb.append(", availableDiskSpace=");
        sb.append(this.availableDiskSpace);
        sb.append(", appDiskSpace=");
        sb.append(this.appDiskSpace);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
