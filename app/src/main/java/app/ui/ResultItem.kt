/*
 * Describes one result cell for a diffing list. Item and content identity both compare only
 * stickerId and imageUrl. equals and hashCode also include index and isGenerateMore. So two items
 * that differ only in position or in that flag diff as the same, unchanged row.
 */
package app.ui

class ResultItem(
    val index: Int,
    val stickerId: Long,
    imageUrl: ImageUrlHolder,
    val isGenerateMore: Boolean
): DiffItem2 {
    val imageUrl: ImageUrlHolder = imageUrl

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is ResultItem && stickerId == other.stickerId && imageUrl == other.imageUrl
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Identity reuses the content check, so a new imageUrl for the same stickerId counts as a
        // different item, not as a changed one.
        return areContentsTheSame(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultItem) return false

        if (index != other.index) return false
        if (stickerId != other.stickerId) return false
        if (imageUrl != other.imageUrl) return false
        if (isGenerateMore != other.isGenerateMore) return false

        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + stickerId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + isGenerateMore.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResultItem(index=$index, stickerId=$stickerId, imageUrl=$imageUrl, isGenerateMore=$isGenerateMore)"
    }
}
