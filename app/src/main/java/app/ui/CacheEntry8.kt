/*
 * Pairs a mutable map of values with an expiry time and gives the pair value equality, so two
 * entries match when both the map contents and expireAt match.
 */
package app.ui

class CacheEntry8(
    val data: HashMap<String, Any>,
    val expireAt: Long
) {
    override
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherCacheEntry = other as? CacheEntry8 ?: return false
        if (data != otherCacheEntry.data) {
            return false
        }
        if (expireAt != otherCacheEntry.expireAt) {
            return false
        }
        return true
    }

    /**
     * The hash comes from the map's entries and the time, so an empty map with expireAt 5 gives 0
     * * 31 + 5 = 5. Changing the map's contents afterwards changes the hash.
     */
    override
    fun hashCode(): Int =
        data.hashCode() *
        31 +
        expireAt.hashCode()

    override
    fun toString(): String =
        "CacheEntry(" +
                "data=$data, " +
                "expireAt=$expireAt)"
}
