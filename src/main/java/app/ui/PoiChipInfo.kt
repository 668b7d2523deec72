/*
 * Describes one chip for the chips layout. Text, selection, start icon, click callback and the
 * end-icon and select-same flags come from the constructor. Clickable, endIcon and both
 * backgrounds are fixed at false or null. Equality and hashing cover all ten properties in the
 * same order, as a data class would.
 */
package app.ui

import android.graphics.drawable.Drawable

import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon

class PoiChipInfo(
    val text: String?,
    val isSelected: Boolean = false,
    val startIcon: DynamicIcon? = null,
    val clickCallback: (() -> Unit)? = null,
    val showEndIcon: Boolean = true,
    val enableSelectSame: Boolean = true
) {
    /**
     * This is always false, so every PoiChipItem built from a chip in submitChips gets
     * enableSelect = false; toString labels it enableSelect.
     */
    val clickable = false
    val endIcon: String? = null
    val selectedBackground: Drawable? = null
    val unSelectedBackground: Drawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiChipInfo) return false
        if (text != other.text) return false
        if (clickable != other.clickable) return false
        if (isSelected != other.isSelected) return false
        if (startIcon != other.startIcon) return false
        if (endIcon != other.endIcon) return false
        // Function values compare by identity unless they override equals, so two look-alike
        // lambdas created separately make otherwise equal chips unequal.
        if (clickCallback != other.clickCallback) return false
        if (selectedBackground != other.selectedBackground) return false
        if (unSelectedBackground != other.unSelectedBackground) return false
        if (showEndIcon != other.showEndIcon) return false
        return enableSelectSame == other.enableSelectSame
    }

    override fun hashCode(): Int {
        // Starts from the text's hash, or 0 when text is null, and folds in each property with the
        // multiply-by-31 step. It must stay in step with equals so that equal chips hash alike.
        var result = text?.hashCode() ?: 0
        result = result * 31 + clickable.hashCode()
        result = result * 31 + isSelected.hashCode()
        result = result * 31 + (startIcon?.hashCode() ?: 0)
        result = result * 31 + (endIcon?.hashCode() ?: 0)
        result = result * 31 + (clickCallback?.hashCode() ?: 0)
        result = result * 31 + (selectedBackground?.hashCode() ?: 0)
        result = result * 31 + (unSelectedBackground?.hashCode() ?: 0)
        result = result * 31 + showEndIcon.hashCode()
        result = result * 31 + enableSelectSame.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("PoiChipInfo(text=").append(text).append(", enableSelect=").append(clickable).append(", isSelected=").append(isSelected).append(", startIcon=").append(startIcon).append(", endIcon=").append(endIcon).append(", clickCallback=").append(clickCallback).append(", selectedBackground=").append(selectedBackground).append(", unSelectedBackground=").append(unSelectedBackground).append(", showEndIcon=").append(showEndIcon).append(", enableSelectSame=").append(enableSelectSame).append(')')
        }
    }
}
