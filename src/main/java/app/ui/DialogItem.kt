/*
 * Describes one dialog row as an immutable item with icon, text, colour and click settings, plus
 * values fixed or computed when it is built. Equality, hashing and toString all cover the same
 * fourteen properties, so items with matching values and the same listener compare equal and hash
 * alike.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class DialogItem(
    val iconId: Int = -1,
    val textId: Int = 0,
    val textColor: Int = R.attr.a0r,
    val tintColorRes: Int? = R.attr.a0r,
    val clickListener: Function0<Unit>,
    val enable: Boolean = true,
    val rightIconId: Int = -1,
    val rightColorRes: Int? = R.attr.a0r,
    val rightIconWidthInDp: Float = 0f
) {
    /**
     * These three are not constructor parameters and hold the same fixed value on every instance,
     * so in equals and hashCode they never tell two items apart.
     */
    val textRes: Int = 0

    val text: CharSequence = ""

    val isCCEntrance: Boolean = false

    /**
     * Converted to pixels once per instance, from 8 dp for the first value and 12 dp for the
     * second.
     */
    val textMarginStartEnd: Pair<Float, Float> =
        DpConverter.dpToPx(8f) to DpConverter.dpToPx(12f)

    /**
     * Read from config when the item is built, so a later config change does not reach items
     * already created.
     */
    val enableClickWhenDisable: Boolean =
        ConfigProvider4.getValue(ConfigKey.ENABLE_CLICK_WHEN_DISABLE_FUNCTION_ITEM, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogItem) return false

        if (iconId != other.iconId) return false
        if (textId != other.textId) return false
        if (textColor != other.textColor) return false
        if (tintColorRes != other.tintColorRes) return false
        if (textRes != other.textRes) return false
        if (text != other.text) return false
        // Listeners are compared with their own equals, so two items given separately created
        // lambdas normally differ.
        if (clickListener != other.clickListener) return false
        if (enable != other.enable) return false
        if (isCCEntrance != other.isCCEntrance) return false
        if (textMarginStartEnd != other.textMarginStartEnd) return false
        if (rightIconId != other.rightIconId) return false
        if (rightColorRes != other.rightColorRes) return false
        // compareTo is used instead of == so NaN matches NaN and 0f differs from -0f, which
        // matches toBits in hashCode.
        if (rightIconWidthInDp.compareTo(other.rightIconWidthInDp) != 0) return false
        return if (enableClickWhenDisable != other.enableClickWhenDisable) false else true
    }

    override fun hashCode(): Int {
        var result = iconId
        result = 31 * result + textId
        result = 31 * result + textColor
        result = 31 * result + (tintColorRes?.hashCode() ?: 0)
        result = 31 * result + textRes
        result = 31 * result + text.hashCode()
        result = 31 * result + clickListener.hashCode()
        result = 31 * result + hashBoolean(enable)
        result = 31 * result + hashBoolean(isCCEntrance)
        result = 31 * result + textMarginStartEnd.hashCode()
        result = 31 * result + rightIconId
        result = 31 * result + (rightColorRes?.hashCode() ?: 0)
        result = 31 * result + rightIconWidthInDp.toBits()
        result = 31 * result + hashBoolean(enableClickWhenDisable)
        return result
    }

    override fun toString(): String {
        return "DialogItem(iconId=$iconId, textId=$textId, textColor=$textColor, tintColorRes=$tintColorRes, textRes=$textRes, text=$text, clickListener=$clickListener, enable=$enable, isCCEntrance=$isCCEntrance, textMarginStartEnd=$textMarginStartEnd, rightIconId=$rightIconId, rightColorRes=$rightColorRes, rightIconWidthInDp=$rightIconWidthInDp, enableClickWhenDisable=$enableClickWhenDisable)"
    }
}
