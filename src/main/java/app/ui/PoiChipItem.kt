/*
 * A diff-list row for one chip. It carries the displayed fields, the source PoiChipInfo and a
 * position-aware click callback. Item identity is the chip text, and contents use full data-class
 * equality, callbacks included. getChangePayload always returns null.
 */
package app.ui

import android.graphics.drawable.Drawable

import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon

data class PoiChipItem(
    val text: String?,
    val enableSelect: Boolean,
    val isSelected: Boolean,
    val startIcon: DynamicIcon?,
    val clickCallback: (() -> Unit)?,
    val selectedBackground: Drawable?,
    val unSelectedBackground: Drawable?,
    val showEndIcon: Boolean,
    val enableSelectSame: Boolean,
    val poiChip: PoiChipInfo?,
    val chipsClickCallback: ((position: Int, poiChip: PoiChipItem) -> Unit)?
) : DiffItem2 {
    companion object {
        /**
         * Copies every field and replaces only isSelected. The layout's deselectAll and
         * setSelectedChip rebuild their lists through this method.
         */
        fun copy(poi: PoiChipItem, isSelect: Boolean): PoiChipItem {
            return PoiChipItem(
                text = poi.text,
                enableSelect = poi.enableSelect,
                isSelected = isSelect,
                startIcon = poi.startIcon,
                clickCallback = poi.clickCallback,
                selectedBackground = poi.selectedBackground,
                unSelectedBackground = poi.unSelectedBackground,
                showEndIcon = poi.showEndIcon,
                enableSelectSame = poi.enableSelectSame,
                poiChip = poi.poiChip,
                chipsClickCallback = poi.chipsClickCallback
            )
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Chips that share the same text, including two with null text, are treated as one item
        // even if their other fields differ.
        return other is PoiChipItem && text == other.text
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
