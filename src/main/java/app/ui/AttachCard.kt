/*
 * Gives a card wrapping one mutable storeCard value-based equality, hashing and text, all driven
 * by that single field.
 */
package app.ui

// 结果页附属卡片
class AttachCard(var storeCard: StoreCard?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AttachCard) {
            return false
        }

        if (storeCard != other.storeCard) {
            return false
        }

        return true
    }

    /**
     * A null storeCard hashes to 0 through Kotlin's nullable hashCode, which keeps it consistent
     * with equals for two null cards.
     */
    override fun hashCode(): Int {
        return storeCard.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("AttachCard(")
            append("storeCard=$storeCard")
            append(")")
        }
    }
}
