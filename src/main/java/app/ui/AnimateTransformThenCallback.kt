/*
 * Animates the shared offset to a target position over 250 ms with standEasing, and only then runs
 * onRemove, all inside a named section.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * ## 动画偏移至指定位置, 结束执行回调
 */
internal suspend fun animateTransformThenCallback(
    offsetAnim: Ref.ObjectRef<Animatable<Offset, AnimationVector2D>>,
    offset: Offset,
    onRemove: () -> Unit
) {
    Api33Ext17Kt.beginSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$animateImageTransformTo$2\$2")
    offsetAnim.element.animateTo(offset, tween(250, 0, standEasing))
    // Runs only after animateTo returns normally; if the animation is cancelled, animateTo throws,
    // so neither onRemove nor endSection is reached.
    onRemove()
    Api33Ext17Kt.endSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$animateImageTransformTo$2\$2")
}
