/*
 * Holds the display settings for one badge: which parts to show, mirroring and RTL flags, margins,
 * paddings, size, scene, font, colours and stretchable-background settings. Equality, hashing and
 * the text form are built over all 28 constructor fields. Several fields are var and every field
 * takes part in equals and hashCode, so changing one after the object is used as a map key or set
 * element can stop lookups from finding it.
 */
package app.ui

/**
 * Most Int fields default to -1, but badgeWidth, fontSize, fontWidth, backgroundColor and
 * borderColor default to 0. Each instance gets its own new empty list, so two layouts built with
 * defaults compare equal.
 */
class BadgeLayout(
    @JvmField val isShowIcon: Boolean = false,
    @JvmField val isShowText: Boolean = false,
    @JvmField val isShowRightArrow: Boolean = false,
    @JvmField val isShowBg: Boolean = false,
    @JvmField val iconAutoMirror: Boolean = false,
    @JvmField val bgAutoMirror: Boolean = false,
    @JvmField val isRTL: Boolean = false,
    @JvmField var marginStart: Int = -1,
    @JvmField val marginEnd: Int = -1,
    @JvmField var paddingLeft: Int = -1,
    @JvmField var paddingRight: Int = -1,
    @JvmField var paddingTop: Int = -1,
    @JvmField var paddingBottom: Int = -1,
    @JvmField val badgeHeight: Int = -1,
    @JvmField var scene: Int = -1,
    @JvmField var badgeWidth: Int = 0,
    @JvmField var middlePadding: Int = -1,
    @JvmField var useSpecific: Boolean = false,
    @JvmField var fontSize: Int = 0,
    @JvmField var fontWidth: Int = 0,
    @JvmField var fontColor: Int = -1,
    @JvmField var needBorder: Boolean = false,
    @JvmField var backgroundColor: Int = 0,
    @JvmField var borderColor: Int = 0,
    @JvmField var stretchableFlexSettings: List<Long> = arrayListOf(),
    @JvmField var isStretchableBg: Boolean = false,
    @JvmField val isAnchor: Boolean = false,
    @JvmField val isIconCentred: Boolean = false
) {
    /**
     * Returns true for the same reference and false for anything that is not a BadgeLayout. Since
     * the class is not open, the is check accepts only this exact class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeLayout) return false
        // The list is compared with ==, so two different lists with equal elements in the same
        // order match.
        return isShowIcon == other.isShowIcon &&
            isShowText == other.isShowText &&
            isShowRightArrow == other.isShowRightArrow &&
            isShowBg == other.isShowBg &&
            iconAutoMirror == other.iconAutoMirror &&
            bgAutoMirror == other.bgAutoMirror &&
            isRTL == other.isRTL &&
            marginStart == other.marginStart &&
            marginEnd == other.marginEnd &&
            paddingLeft == other.paddingLeft &&
            paddingRight == other.paddingRight &&
            paddingTop == other.paddingTop &&
            paddingBottom == other.paddingBottom &&
            badgeHeight == other.badgeHeight &&
            scene == other.scene &&
            badgeWidth == other.badgeWidth &&
            middlePadding == other.middlePadding &&
            useSpecific == other.useSpecific &&
            fontSize == other.fontSize &&
            fontWidth == other.fontWidth &&
            fontColor == other.fontColor &&
            needBorder == other.needBorder &&
            backgroundColor == other.backgroundColor &&
            borderColor == other.borderColor &&
            stretchableFlexSettings == other.stretchableFlexSettings &&
            isStretchableBg == other.isStretchableBg &&
            isAnchor == other.isAnchor &&
            isIconCentred == other.isIconCentred
    }

    /**
     * Folds the fields in declaration order with the multiply-by-31 scheme, so equal layouts
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false. With isShowIcon and isShowText both
        // false, the first two steps give 1237, then 1237 * 31 + 1237 = 39584.
        var result = isShowIcon.hashCode()
        result = result * 31 + isShowText.hashCode()
        result = result * 31 + isShowRightArrow.hashCode()
        result = result * 31 + isShowBg.hashCode()
        result = result * 31 + iconAutoMirror.hashCode()
        result = result * 31 + bgAutoMirror.hashCode()
        result = result * 31 + isRTL.hashCode()
        // Int fields are added as their own value, and the running product wraps silently on
        // overflow.
        result = result * 31 + marginStart
        result = result * 31 + marginEnd
        result = result * 31 + paddingLeft
        result = result * 31 + paddingRight
        result = result * 31 + paddingTop
        result = result * 31 + paddingBottom
        result = result * 31 + badgeHeight
        result = result * 31 + scene
        result = result * 31 + badgeWidth
        result = result * 31 + middlePadding
        result = result * 31 + useSpecific.hashCode()
        result = result * 31 + fontSize
        result = result * 31 + fontWidth
        result = result * 31 + fontColor
        result = result * 31 + needBorder.hashCode()
        result = result * 31 + backgroundColor
        result = result * 31 + borderColor
        // The declared type is non-null, so the fallback to 0 is never taken. The list's hash
        // follows its elements, matching equals.
        result = result * 31 + (stretchableFlexSettings?.hashCode() ?: 0)
        result = result * 31 + isStretchableBg.hashCode()
        result = result * 31 + isAnchor.hashCode()
        result = result * 31 + isIconCentred.hashCode()
        return result
    }

    /**
     * The text starts with the label CombineBadgeParams, not the class name, so log searches must
     * use that label.
     */
    override fun toString(): String {
        return "CombineBadgeParams(isShowIcon=$isShowIcon, isShowText=$isShowText, " +
            "isShowRightArrow=$isShowRightArrow, isShowBg=$isShowBg, " +
            "iconAutoMirror=$iconAutoMirror, bgAutoMirror=$bgAutoMirror, isRTL=$isRTL, " +
            "marginStart=$marginStart, marginEnd=$marginEnd, " +
            "paddingLeft=$paddingLeft, paddingRight=$paddingRight, " +
            "paddingTop=$paddingTop, paddingBottom=$paddingBottom, badgeHeight=$badgeHeight, " +
            "scene=$scene, badgeWidth=$badgeWidth, middlePadding=$middlePadding, " +
            "useSpecific=$useSpecific, fontSize=$fontSize, fontWidth=$fontWidth, " +
            "fontColor=$fontColor, needBorder=$needBorder, " +
            "backgroundColor=$backgroundColor, borderColor=$borderColor, " +
            "stretchableFlexSettings=$stretchableFlexSettings, isStretchableBg=$isStretchableBg, " +
            "isAnchor=$isAnchor, isIconCentred=$isIconCentred)"
    }

    companion object
}
