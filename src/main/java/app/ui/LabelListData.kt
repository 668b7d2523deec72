/*
 * Holds label gift items plus spacing, defaulting to 4dp rounded to pixels.
 */
package app.ui

data class LabelListData(
    val labelDataList: List<GiftItemData>,
    val labelSpace: Int = DimensionUtils.roundToInt(DpConverter.dpToPx(4)),
)
