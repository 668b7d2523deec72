/*
 * A sticker event reporting creation progress as a percentage and a caption; equality and hashing
 * use both fields.
 */
package app.ui

class CreationInProgress(
    val percentage: Int,
    val caption: String
) : StickerEvent3 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreationInProgress) return false

        if (this.percentage != other.percentage) return false
        if (this.caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        // The percentage seeds the hash directly: for example, 50 with a caption hash of h gives
        // 31 * 50 + h = 1550 + h.
        var result = percentage
        result = 31 * result + caption.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreationInProgress(percentage=$percentage, caption=$caption)"
    }
}
