/*
 * Bundles a gift id, count, source string and optional log map, and compares them by value.
 */
package app.ui

class SendGiftData(
    val giftId: Long,
    val giftCount: Int,
    val from: String,
    val logExtra: Map<String, String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendGiftData) return false

        if (giftId != other.giftId) return false
        if (giftCount != other.giftCount) return false
        if (from != other.from) return false
        // A null logExtra matches only another null.
        if (logExtra != other.logExtra) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        // For giftId 7 and giftCount 1 the running value is 31 * 7 + 1 = 218, before the source
        // and the map are folded in.
        result = 31 * result + giftCount
        result = 31 * result + from.hashCode()
        result = 31 * result + (logExtra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendGiftData(giftId=$giftId, giftCount=$giftCount, from=$from, logExtra=$logExtra)"
    }


}
