/*
 * Immutable value holding one cache entry's size, with equality, hashing and text form all derived
 * from that single long.
 */
package app.ui;

public final class CacheEntry6 {
    public final long size;

    public CacheEntry6(long j) {
        this.size = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry6)) {
            return false;
        }
        CacheEntry6 cacheEntry = (CacheEntry6) obj;
        // Equality rests on size alone, so two entries with the same size compare equal whatever
        // keys they sit under.
        return this.size == cacheEntry.size;
    }

    @Override
    public final int hashCode() {
        return ViewUtils2.hashLong(this.size);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CacheEntry(size=").append(this.size).append(')'));
    }
}
