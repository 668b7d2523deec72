/*
 * Holds a mutable voiceId, cursor, count and shouldWriteCache flag, and is equal to another
 * instance exactly when all four fields match.
 */
package app.ui

class CacheInfo2(
    var voiceId: String = "",
    var cursor: Long = 0L,
    var count: Int = 0,
    var shouldWriteCache: Boolean = false
) {
    override fun toString(): String {
        return "CacheInfo(" +
                "voiceId=$voiceId, " +
                "cursor=$cursor, " +
                "count=$count, " +
                "shouldWriteCache=$shouldWriteCache" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheInfo2) {
            return false
        }
        return voiceId == other.voiceId &&
                cursor == other.cursor &&
                count == other.count &&
                shouldWriteCache == other.shouldWriteCache
    }

    /**
     * Folds the fields in declaration order with multiplier 31, wrapping on Int overflow. Because
     * every field is var, changing one changes the hash of an instance already held in a
     * hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = voiceId.hashCode()
        result = 31 * result + cursor.hashCode()
        result = 31 * result + count
        return 31 * result + shouldWriteCache.hashCode()
    }
}
