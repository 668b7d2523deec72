/*
 * Line mask carrying only base data, which getTransform returns unchanged.
 */
package app.ui

data class LinearMask(
    val baseData: MaskBaseData
) : GestureState4() {
    override fun getTransform(): MaskBaseData {
        return baseData
    }
}
