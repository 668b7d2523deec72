/*
 * Mutable value holder whose equality and hash cover voiceId, cursor, count and shouldWriteCache.
 */
package app.ui

class CacheInfo3 {
    var voiceId: String = ""
    var cursor: Int = 0
    var count: Int = 0
    var shouldWriteCache: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheInfo3) return false
        if (voiceId != other.voiceId) return false
        if (cursor != other.cursor) return false
        if (count != other.count) return false
        return shouldWriteCache == other.shouldWriteCache
    }
    /**
     * Every field is a var, so changing one after the object is stored in a HashSet or used as a
     * HashMap key changes its hash and the entry can't be found. Example: with voiceId hash h,
     * cursor 1, count 2 and the flag true, the hash is 31*(31*(31*h+1)+2)+1231.
     */
    override fun hashCode(): Int {
        var result = voiceId.hashCode()
        result = 31 * result + cursor
        result = 31 * result + count
        result = 31 * result + shouldWriteCache.hashCode()
        return result
    }
    override fun toString(): String = "CacheInfo(voiceId=$voiceId, cursor=$cursor, count=$count, shouldWriteCache=$shouldWriteCache)"
}
