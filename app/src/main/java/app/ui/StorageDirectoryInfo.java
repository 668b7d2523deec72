/*
 * Mutable pair of size and access time with value equality over both fields.
 */
package app.ui;

public final class StorageDirectoryInfo {

    public long size = 0;

    public long accessTime = 0;

    /**
     * The flags argument is ignored; both fields start at 0 whatever is passed.
     */
    public StorageDirectoryInfo(int flags) {
    }

    public StorageDirectoryInfo() {
        this(0);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageDirectoryInfo)) {
            return false;
        }
        final StorageDirectoryInfo otherInfo = (StorageDirectoryInfo) other;
        return this.size == otherInfo.size && this.accessTime == otherInfo.accessTime;
    }

    @Override
    public final int hashCode() {
        // Combines size and access time with multiplier 31; since both fields are mutable,
        // changing them while the object is a hash key changes its hash.
        return HashCodes.ofLong(this.size) * 31 + HashCodes.ofLong(this.accessTime);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("StorageDirectoryInfo(size=").append(this.size)
                .append(", accessTime=").append(this.accessTime).append(')'));
    }
}
