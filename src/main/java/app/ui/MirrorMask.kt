/*
 * Mirror mask adding a mirror height to the base data getTransform returns.
 */
package app.ui

data class MirrorMask(
    val baseData: MaskBaseData,
    val mirrorHeight: Float
) : GestureState4() {
    override fun getTransform(): MaskBaseData {
        return baseData
    }
}
