/*
 * Recommendation entry for an exclusive gift that carries display text and two highlight flags.
 * shouldShowHighlightAnimation is set by the caller, exposed as shouldHighlight and cleared by
 * clearSelection. highlightShown starts false and is set by markHighlightShown. isAvailable
 * reports only highlightShown, so the item counts as available only after its highlight has been
 * marked shown.
 */
package app.ui

class ExclusiveGiftPanelRecommendData(
    override val giftId: Long,
    val starlingKey: String,
    val starlingValue: String,
    var shouldShowHighlightAnimation: Boolean,
) : GiftViewItem {
    var highlightShown: Boolean = false

    override fun isAvailable(): Boolean {
        return highlightShown
    }

    override val shouldHighlight: Boolean
        get() = shouldShowHighlightAnimation
    override val starlingContent: String
        get() = starlingValue

    override fun markHighlightShown() {
        highlightShown = true
    }

    override fun clearSelection() {
        shouldShowHighlightAnimation = false
    }

    /**
     * highlightShown is left out of equality and hashCode, so two items that differ only in
     * whether the highlight was shown still compare equal; shouldShowHighlightAnimation is
     * included, so clearSelection changes the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExclusiveGiftPanelRecommendData) return false

        if (giftId != other.giftId) return false
        if (starlingKey != other.starlingKey) return false
        if (starlingValue != other.starlingValue) return false
        if (shouldShowHighlightAnimation != other.shouldShowHighlightAnimation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + starlingKey.hashCode()
        result = 31 * result + starlingValue.hashCode()
        result = 31 * result + shouldShowHighlightAnimation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExclusiveGiftPanelRecommendData(giftId=$giftId, starlingKey=$starlingKey, starlingValue=$starlingValue, shouldShowHighlightAnimation=$shouldShowHighlightAnimation)"
    }
}
