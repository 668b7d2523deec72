/*
 * Circle mask adding width and height to the base data getTransform returns.
 */
package app.ui

data class CircleMask(
    val baseData: MaskBaseData,
    val width: Float,
    val height: Float
) : GestureState4() {
    override fun getTransform(): MaskBaseData {
        return baseData
    }
}
