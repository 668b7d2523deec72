/*
 * Records the metadata of a cached invite-list response: its section, creation time, preload flag,
 * lifetime and key. Equality and hashing cover only those five values, so two records for the same
 * response compare equal even when their time zone, log id or last access time differ.
 */
package app.ui

class CoHostResponseCache(
    val sectionType: Int,
    val createdAt: Long,
    val isPreload: Boolean,
    val ttlMillis: Long,
    val cacheKey: String,
    val tzName: String,
    val clientLogId: String
) {
    /**
     * Stays -1 until a response is cached. InviteListFetchCallback stores the request's elapsed
     * time here, not a clock time.
     */
    var lastAccessTime: Long = -1

    // tzName, clientLogId and lastAccessTime are left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (CoHostResponseCache::class.java != other?.javaClass) {
            return false
        }
        other as CoHostResponseCache
        if (sectionType != other.sectionType) {
            return false
        }
        if (createdAt != other.createdAt) {
            return false
        }
        if (isPreload != other.isPreload) {
            return false
        }
        if (ttlMillis != other.ttlMillis) {
            return false
        }
        if (cacheKey != other.cacheKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals checks using the multiplier 31, so equal
        // records always hash alike.
        var result = sectionType
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + isPreload.hashCode()
        result = result * 31 + ttlMillis.hashCode()
        result = result * 31 + cacheKey.hashCode()
        return result
    }
}
