/*
 * Adjust item pairing a color palette with the chosen color, typed COLOR.
 */
package app.ui

data class ColorList(
    val availableColors: List<Int>,
    val selectedColor: Int
) : AdjustItem() {
    override val type: AdjustType = AdjustType.COLOR
}
