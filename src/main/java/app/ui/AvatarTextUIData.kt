/*
 * Holds the styling of an avatar's text label: text resource, colour, position, size, and font and
 * padding given as functions of the avatar's size data. Init fixes every other property, so only
 * the constructor arguments differ between instances. Equals, hashCode and toString cover all
 * twenty properties. Two labels match only when each value matches, including every function
 * object, which is compared by its own equals.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS621S0100000_25

class AvatarTextUIData(
    val textRes: Int?,
    textFont: AwS587S0100000_25,
    val textColor: Int?,
    paddingStart: AwS621S0100000_25,
    paddingEnd: AwS621S0100000_25,
    position: AvatarLayoutParams,
    override val size: AvatarSize2
) : AvatarLayoutSpec {
    val text: String?
    val backGround: ((Float) -> Drawable)?
    val backgroundRes: Int
    /**
     * Font and padding are stored as functions, so the pixel value is computed when the label is
     * applied, from the size data and, for padding, a float.
     */
    val textFont: (AvatarSizeData) -> Int = textFont
    val paddingStart: (AvatarSizeData, Float) -> Int = paddingStart
    val paddingEnd: (AvatarSizeData, Float) -> Int = paddingEnd
    val paddingTop: (AvatarSizeData, Float) -> Int
    val paddingBottom: (AvatarSizeData, Float) -> Int
    val maxLine: Int
    val maxWidth: Int?
    val ellipsize: TextUtils.TruncateAt
    override val position: AvatarPosition = position
    val autoRTL: Boolean
    val hasHollowOutline: Boolean
    val outlineWidth: ((AvatarSizeData) -> Float)?
    val outlineRes: Int?
    val identifier: String?

    init {
        // Top and bottom padding are not constructor inputs; they come from entries 45 and 46 of
        // FeedActionFunction's shared array.
        paddingTop = FeedActionFunction.getArrayItem(45)
        paddingBottom = FeedActionFunction.getArrayItem(46)
        // With maxLine 1 and END ellipsize, longer text shows on one line and is cut off at its
        // end.
        maxLine = 1
        maxWidth = null
        ellipsize = TextUtils.TruncateAt.END
        autoRTL = false
        // The hollow outline is on, yet outlineWidth and outlineRes stay null, so no width or
        // resource for it is supplied here.
        hasHollowOutline = true
        outlineWidth = null
        outlineRes = null
        identifier = null
        // text is always null, so textRes is the only source of the label.
        text = null
        backGround = null
        backgroundRes = R.drawable.f68
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarTextUIData) return false
        if (text != other.text) return false
        if (textRes != other.textRes) return false
        if (backGround != other.backGround) return false
        if (backgroundRes != other.backgroundRes) return false
        if (textFont != other.textFont) return false
        if (textColor != other.textColor) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingBottom != other.paddingBottom) return false
        if (maxLine != other.maxLine) return false
        if (maxWidth != other.maxWidth) return false
        if (ellipsize != other.ellipsize) return false
        if (position != other.position) return false
        if (autoRTL != other.autoRTL) return false
        if (size != other.size) return false
        if (hasHollowOutline != other.hasHollowOutline) return false
        if (outlineWidth != other.outlineWidth) return false
        if (outlineRes != other.outlineRes) return false
        if (identifier != other.identifier) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, and a null
     * field counts as 0. For example, with text null and textRes 5, the result after two steps is
     * 0*31+5 = 5.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = result * 31 + (textRes?.hashCode() ?: 0)
        result = result * 31 + (backGround?.hashCode() ?: 0)
        result = result * 31 + backgroundRes
        result = result * 31 + textFont.hashCode()
        result = result * 31 + (textColor?.hashCode() ?: 0)
        result = result * 31 + paddingStart.hashCode()
        result = result * 31 + paddingEnd.hashCode()
        result = result * 31 + paddingTop.hashCode()
        result = result * 31 + paddingBottom.hashCode()
        result = result * 31 + maxLine
        result = result * 31 + (maxWidth?.hashCode() ?: 0)
        result = result * 31 + ellipsize.hashCode()
        result = result * 31 + position.hashCode()
        // Booleans go through ViewUtils5.booleanHashCode rather than being added directly.
        result = result * 31 + ViewUtils5.booleanHashCode(autoRTL)
        result = result * 31 + size.hashCode()
        result = result * 31 + ViewUtils5.booleanHashCode(hasHollowOutline)
        result = result * 31 + (outlineWidth?.hashCode() ?: 0)
        result = result * 31 + (outlineRes?.hashCode() ?: 0)
        result = result * 31 + (identifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvatarTextUIData(text=$text, textRes=$textRes, backGround=$backGround, backgroundRes=$backgroundRes, " +
            "textFont=$textFont, textColor=$textColor, paddingStart=$paddingStart, paddingEnd=$paddingEnd, " +
            "paddingTop=$paddingTop, paddingBottom=$paddingBottom, maxLine=$maxLine, maxWidth=$maxWidth, " +
            "ellipsize=$ellipsize, position=$position, autoRTL=$autoRTL, size=$size, " +
            "hasHollowOutline=$hasHollowOutline, outlineWidth=$outlineWidth, outlineRes=$outlineRes, " +
            "identifier=$identifier)"
    }
}
