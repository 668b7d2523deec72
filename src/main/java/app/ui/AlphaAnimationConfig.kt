/*
 * Holds an alpha animation's target value and optional start value.
 */
package app.ui

data class AlphaAnimationConfig(val targetAlpha: Float, val startAlpha: Float?) : CopyableSpec {
    override fun copy(): CopyableSpec {
        return AlphaAnimationConfig(targetAlpha, startAlpha)
    }
}
