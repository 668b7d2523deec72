/*
 * Biz-level create parameters: a display type, a layout style, a position count and an optional
 * user setting. LinkMicCreateChannelParam.toMessage maps each of these to its message counterpart,
 * and equality and hashing cover all four.
 */
package app.ui

class LinkMicMultiLiveBizCreateChannelParams(
    val displayId: AnchorWindowDisplayType,
    val layoutStyle: LinkMicLayoutStyle,
    val maxPosition: Long,
    val userSetting: LinkMicBizCreateChannelUserSetting?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicMultiLiveBizCreateChannelParams) {
            return false
        }
        if (displayId != other.displayId) {
            return false
        }
        if (layoutStyle != other.layoutStyle) {
            return false
        }
        if (maxPosition != other.maxPosition) {
            return false
        }
        // This delegates to LinkMicBizCreateChannelUserSetting.equals, which compares all six
        // settings; null matches only null.
        if (userSetting != other.userSetting) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = displayId.hashCode()
        res = res * 31 + layoutStyle.hashCode()
        // The Long hash folds its two halves, so a maxPosition of 8 adds 8. A null userSetting
        // adds 0 on the next step.
        res = res * 31 + maxPosition.hashCode()
        res = res * 31 + (userSetting?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicMultiLiveBizCreateChannelParams(")
            append("displayId=$displayId, ")
            append("layoutStyle=$layoutStyle, ")
            append("maxPosition=$maxPosition, ")
            append("userSetting=$userSetting")
            append(")")
        }
    }
}
