/*
 * Immutable display data for one gift's combo count: optional override text, text size and pixel
 * width. Equality and hashing cover all five fields, so two instances match only when every field
 * matches, keeping equals and hashCode consistent.
 */
package app.ui

class GiftComboNumberUiData(
    val comboCount: Int,
    val showText: String?,
    val giftId: Long,
    val textSize: Float,
    val widthPx: Int
) {

    /**
     * Shorthand with no override text and a width of 0; the text size comes from
     * DisplayUtils3.getTextSize(22) converted to Float.
     */
    constructor(comboCount: Int, giftId: Long) : this(
        comboCount, null, giftId, DisplayUtils3.getTextSize(22).toFloat(), 0
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftComboNumberUiData) return false
        if (comboCount != other.comboCount) return false
        if (giftId != other.giftId) return false
        if (showText != other.showText) return false
        if (textSize.compareTo(other.textSize) != 0) return false
        if (widthPx != other.widthPx) return false

        return true
    }

    override fun hashCode(): Int {
        var result = comboCount
        // The Long id is folded to an Int by ViewUtils.hashLong before the usual multiply-by-31
        // step.
        result = 31 * result + ViewUtils.hashLong(giftId)
        result = 31 * result + (showText?.hashCode() ?: 0)
        result = 31 * result + textSize.hashCode()
        result = 31 * result + widthPx
        return result
    }

    override fun toString(): String {
        return StringBuilder("GiftComboNumberUiData(comboCount=").append(comboCount).append(", giftId=").append(giftId)
            .append(", showText=").append(showText).append(", textSize=").append(textSize).append(", widthPx=")
            .append(widthPx).append(')').toString()
    }

}
