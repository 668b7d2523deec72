/*
 * Expresses the current rectangle relative to the target rectangle, as a position and size
 * fraction of the target, and animates the rect Animatable to that value with its default spec.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset

/**
 * ## 页面消失时的变换动画
 */
internal suspend fun dismissTransformAnimation(
    rect: Animatable<FloatRect, AnimationVector4D>,
    current: FloatRect,
    target: FloatRect,
) {
    Api33Ext17Kt.beginSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$startDismiss$2\$1\$2")
    // 目标位置尺寸比
    val offset = Offset(
        (current.left - target.left) / (target.right - target.left),
        (current.top - target.top) / (target.bottom - target.top)
    )
    // Example: current x 100..300 and target x 0..400 give offset x (100-0)/400 = 0.25 and scale x
    // 200/400 = 0.5; a zero-width or zero-height target yields Infinity or NaN.
    val scale = Offset(
        (current.right - current.left) / (target.right - target.left),
        (current.bottom - current.top) / (target.bottom - target.top)
    )
    val targetRect = FloatRect(offset, scale)
    rect.animateTo(targetRect)
    Api33Ext17Kt.endSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$startDismiss$2\$1\$2")
}
