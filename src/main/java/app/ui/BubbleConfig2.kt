/*
 * Describes how a gift tooltip bubble looks and behaves: its text, colours, size limits,
 * decoration, icon, timing and what tapping it does.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.message.common.Text

/**
 * Every field has a default, so callers pass only what they change; the defaults give 3 text
 * lines, width 240, duration 5000 and tooltip type TEST_TOOLTIP.
 */
data class BubbleConfig2(
    @JvmField val textColor: String? = null,
    @JvmField val backgroundColor: String? = null,
    @JvmField val maxLinesInText: Int = 3,
    @JvmField val maxWidth: Int = 240,
    @JvmField val bubbleText: Text? = null,
    @JvmField val bubbleBusinessType: String? = null,
    @JvmField val bubbleDecoration: BubbleDecoration3? = null,
    @JvmField val icon: ImageModel? = null,
    @JvmField val animated: Boolean? = null,
    @JvmField val duration: Long = 5000L,
    @JvmField val onclickSchema: String? = null,
    @JvmField val preselectedGiftId: Long = 0L,
    @JvmField val preselectedMatchItemId: Long = 0L,
    @JvmField val preselectedMatchItemType: Int = 0,
    @JvmField val tapDismissArea: Int = 0,
    @JvmField val hasArrow: Boolean = false,
    @JvmField val tooltipType: GiftMessageType = GiftMessageType.TEST_TOOLTIP
) {
    /**
     * The hand-written toString labels its output BubbleConfig rather than the class name and
     * prints the decoration through BubbleDecoration3's own toString, so nested output reads
     * BubbleDecoration(...).
     */
    override fun toString(): String =
        "BubbleConfig(textColor=" + textColor + ", backgroundColor=" + backgroundColor + ", maxLinesInText=" + maxLinesInText +
            ", maxWidth=" + maxWidth + ", bubbleText=" + bubbleText + ", bubbleBusinessType=" + bubbleBusinessType +
            ", bubbleDecoration=" + bubbleDecoration + ", icon=" + icon + ", animated=" + animated + ", duration=" + duration +
            ", onclickSchema=" + onclickSchema + ", preselectedGiftId=" + preselectedGiftId +
            ", preselectedMatchItemId=" + preselectedMatchItemId + ", preselectedMatchItemType=" + preselectedMatchItemType +
            ", tapDismissArea=" + tapDismissArea + ", hasArrow=" + hasArrow + ", tooltipType=" + tooltipType + ")"
}
