/*
 * Immutable value holding a gift id and whether its image is in the cache, with value-based
 * equality, hashing and a readable text form.
 */
package app.ui;

public final class CheckImageInCacheResult extends ImageCacheResult {
    public final long id;
    public final boolean inCache;

    public CheckImageInCacheResult(boolean inCache, long id) {
        super();
        this.inCache = inCache;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CheckImageInCacheResult))
            return false;
        CheckImageInCacheResult other = (CheckImageInCacheResult) obj;
        // Two results are equal only when both the cache flag and the id match.
        return (this.inCache != other.inCache) ? false : ((this.id != other.id) ? false : true);
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with the multiplier 31, so results that are equal always hash
        // alike.
        return Utils.hashBoolean(this.inCache) * 31 + Utils.hashLong(this.id);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("CheckImageInCacheResult(inCache=").append(this.inCache).append(", id=").append(this.id).append(')')
        );
    }
}
