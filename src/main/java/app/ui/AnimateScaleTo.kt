/*
 * Animates the scale in the shared reference to the requested factor over 250 ms with standEasing
 * and no delay, suspending until it ends, between paired begin and end section calls.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref

/**
 * ## 动画缩放至指定倍率
 */
internal suspend fun animateScaleTo(
    scaleAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>,
    scale: Float
) {
    Api33Ext17Kt.beginSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$animateImageTransformTo$2\$1")
    // element is read at call time, so the Animatable the reference holds right now is the one
    // animated.
    scaleAnim.element.animateTo(scale, tween(250, 0, standEasing))
    Api33Ext17Kt.endSection("FullscreenMediaPreviewPageKt@a504.FullyTransformableMedia\$animateImageTransformTo$2\$1")
}
