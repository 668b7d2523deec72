/*
 * Immutable record of a tag, the CacheEntry list kept as valid and a deletion count, compared and
 * hashed as a value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry

class CacheVerifyRecord(val tag: String, val validCaches: List<CacheEntry>, val deleteCount: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheVerifyRecord) return false
        if (tag != other.tag) return false
        // List equality is element by element in order, so the same entries in another order make
        // the records unequal.
        if (validCaches != other.validCaches) return false
        return deleteCount == other.deleteCount
    }
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + validCaches.hashCode()
        result = 31 * result + deleteCount
        return result
    }
    override fun toString(): String = "CacheVerifyRecord(tag=$tag, validCaches=$validCaches, deleteCount=$deleteCount)"
}
