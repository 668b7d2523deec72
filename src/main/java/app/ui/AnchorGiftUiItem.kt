/*
 * Holds the display data for one gift in the anchor panel list and lets the list differ tell
 * whether two entries are the same gift or fully identical.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.gift.model.GiftPanelCardletByCreator

public data class AnchorGiftUiItem(
    public val giftId: Long,
    public val type: Int,
    public val name: String,
    public val coinsText: String,
    public val diamondCount: Int,
    public val image: ImageModel?,
    public val previewImage: ImageModel?,
    public val leftLogo: ImageModel?,
    public val giftPanelCardlets: ItemList7<GiftPanelCardletByCreator>,
    public val isBoxGift: Boolean,
    public val liveGoalGiftsInfo: GiftsInfoHolder,
    public val fromRecommendGift: Boolean,
    public val actEventId: Long?,
    public val state: ShaderSpec = GradientShaderSpec,
) : ScrollEventSource2 {
    /**
     * True whenever actEventId is non-null, even when its value is zero.
     */
    public open val hasActEventId: Boolean
        get() = null != actEventId

    /**
     * Content equality is the data-class equals over every field, including state, so any field
     * change marks the item as changed.
     */
    public override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    /**
     * Identity is giftId plus actEventId, so the same gift under two event ids counts as two
     * items, and any non-AnchorGiftUiItem never matches.
     */
    public override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other is AnchorGiftUiItem) {
            if (other.giftId == giftId && other.actEventId == actEventId) {
                return true
            }
        }
        return false
    }

    /**
     * No change payload is produced for any pair.
     */
    public override fun getChangePayload(other: DiffItem2): Any? = null
}
