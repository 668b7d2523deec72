/*
 * Describes which image resource to show, how to find it, an optional alpha animation with repeat
 * settings, and whether to show the image at all.
 */
package app.ui

import android.animation.ValueAnimator

internal data class ImageGeniusConfig(
    val resType: ResourceSource3, // 资源类型
    val res: String, // gecko id / R.res / URL
    val alphaAnimationConfig: AnimationParams<CopyableSpec>? = null,
    val repeatCount: Int = 0,
    val repeatMode: Int = ValueAnimator.RESTART,
    val enableShowRes: Boolean = true,
    override var detached: Boolean = false
) : Switchable {
    /**
     * Copies the animation params and their CopyableSpec value, and keeps every other field,
     * including detached.
     */
    override fun duplicate(): Switchable {
        return ImageGeniusConfig(
            resType,
            res,
            alphaAnimationConfig?.copy(
                value = alphaAnimationConfig.value?.copy()
            ),
            repeatCount,
            repeatMode,
            enableShowRes,
            detached = detached
        )
    }
}
