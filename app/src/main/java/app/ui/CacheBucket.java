/*
 * Immutable pair of a free-space threshold and a cache size, compared and hashed by both fields
 * together.
 */
package app.ui;

public final class CacheBucket {
    public final long freeSpaceGbThreshold;
    public final int cacheSizeMb;

    /**
     * Neither value is checked, so a zero or negative threshold or size is stored as given.
     */
    public CacheBucket(long freeSpaceGbThreshold, int cacheSizeMb) {
        this.freeSpaceGbThreshold = freeSpaceGbThreshold;
        this.cacheSizeMb = cacheSizeMb;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheBucket)) return false;
        CacheBucket other = (CacheBucket) o;
        if (this.freeSpaceGbThreshold != other.freeSpaceGbThreshold) return false;
        if (this.cacheSizeMb != other.cacheSizeMb) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The threshold's hash is multiplied by 31 before cacheSizeMb is added, so which field
        // holds a number changes the result; int arithmetic wraps silently on overflow.
        int result = ViewUtils5.hashLong(this.freeSpaceGbThreshold);
        return result * 31 + this.cacheSizeMb;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CacheBucket(");
        sb.append("freeSpaceGbThreshold=");
        sb.append(this.freeSpaceGbThreshold);
        sb.append(", cacheSizeMb=");
        sb.append(this.cacheSizeMb);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
