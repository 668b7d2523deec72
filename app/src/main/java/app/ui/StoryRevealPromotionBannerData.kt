/*
 * List row for a story reveal promotion banner, keyed by a message id string.
 */
package app.ui

/**
 * messageUuid has a fixed default string, so every banner built without an argument has the same
 * messageUuid. Any two such banners are therefore the same item with the same content in both diff
 * checks.
 */
class StoryRevealPromotionBannerData(
    val messageUuid: String = "story_reveal_promotion_banner_uuid"
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is StoryRevealPromotionBannerData && other.messageUuid  == this.messageUuid
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is StoryRevealPromotionBannerData && other.messageUuid == this.messageUuid
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "StoryRevealPromotionBannerData(messageUuid=$messageUuid)"

    override fun hashCode(): Int = messageUuid.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryRevealPromotionBannerData) return false
        if (messageUuid != other.messageUuid) return false
        return true
    }
}
