/*
 * Animates the shared scale back to 1 over 250 ms with standEasing, restoring the unscaled size,
 * between paired begin and end section calls.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

/**
 * ## 恢复原始尺寸
 */
internal suspend fun resetScaleAnimation(scaleAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>) {
    Api33Ext17Kt.beginSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$startDismiss$2\$1\$1")
    // 回到原始尺寸
    scaleAnim.element.animateTo(1f, tween(250, 0, standEasing))
    Api33Ext17Kt.endSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$startDismiss$2\$1\$1")
}
