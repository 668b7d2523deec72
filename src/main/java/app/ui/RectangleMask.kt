/*
 * Rectangle mask adding width, height and corner rounding to the base data getTransform returns.
 */
package app.ui

data class RectangleMask(
    val baseData: MaskBaseData,
    val width: Float,
    val height: Float,
    val roundCorner: Float
) : GestureState4() {

    override fun getTransform(): MaskBaseData {
        return baseData
    }
}
