/*
 * Recommendation entry for a gift panel with a reason, display text and a frequency-control flag.
 * It tracks highlight state the same way as the exclusive variant: shouldShowHighlightAnimation
 * starts true and is cleared by clearSelection, while highlightShown starts false, is set by
 * markHighlightShown and is the only input to isAvailable. The mutable counters and extraInfo are
 * carried along but take no part in equality.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

class GiftPanelRecommendData(
    override val giftId: Long,
    val reason: String,
    val starlingKey: String,
    val starlingValue: String,
    val needFrequencyControl: Boolean,
) : GiftViewItem {
    var highlightShown: Boolean = false

    override fun isAvailable(): Boolean {
        return highlightShown
    }

    /**
     * Starts true, so a freshly built item reports shouldHighlight until clearSelection runs.
     */
    var shouldShowHighlightAnimation: Boolean = true

    /**
     * Declared as a val with a null initializer; equals and hashCode still compare it, and a null
     * adds 0 to the hash.
     */
    val reasonToGiftList: JSONObject? = null

    val reasonBfToGiftList: JSONArray? = null

    /**
     * Starts at -1 and is neither read nor written elsewhere in this class.
     */
    var lastShownTime: Long = -1

    var shownCount: Int = -1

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
     * Not included in equals, hashCode or toString.
     */
    var extraInfo: String = ""

    /**
     * Compares the constructor fields plus the highlight-animation flag and both reason
     * collections; highlightShown, lastShownTime, shownCount and extraInfo are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftPanelRecommendData) return false

        if (giftId != other.giftId) return false
        if (reason != other.reason) return false
        if (starlingKey != other.starlingKey) return false
        if (starlingValue != other.starlingValue) return false
        if (shouldShowHighlightAnimation != other.shouldShowHighlightAnimation) return false
        if (needFrequencyControl != other.needFrequencyControl) return false
        if (reasonToGiftList != other.reasonToGiftList) return false
        if (reasonBfToGiftList != other.reasonBfToGiftList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + starlingKey.hashCode()
        result = 31 * result + starlingValue.hashCode()
        result = 31 * result + shouldShowHighlightAnimation.hashCode()
        result = 31 * result + needFrequencyControl.hashCode()
        result = 31 * result + (reasonToGiftList?.hashCode() ?: 0)
        result = 31 * result + (reasonBfToGiftList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GiftPanelRecommendData(giftId=$giftId, reason=$reason, starlingKey=$starlingKey, " +
                "starlingValue=$starlingValue, shouldShowHighlightAnimation=$shouldShowHighlightAnimation, " +
                "needFrequencyControl=$needFrequencyControl, reasonToGiftList=$reasonToGiftList, " +
                "reasonBfToGiftList=$reasonBfToGiftList)"
    }
}
