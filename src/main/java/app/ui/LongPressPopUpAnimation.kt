/*
 * Drives the long-press popup: state is read once at the start; when false the value grows to 1
 * over 300 ms, and when true it shrinks to 0 over 250 ms and then calls canceled.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * ## 长按缩放动画
 *
 * 状态为 `false` 时放大至 1
 * 否则缩小至 0 并在完成动画后回调
 *
 */
internal suspend fun longPressPopUpAnimation(
    animate: Animatable<Float, AnimationVector1D>,
    canceled: () -> Unit,
    state: MutableState<Boolean>,
) {
    Api33Ext17Kt.beginSection("FullScreenMediaLongPressPopUpKt@1eec.FullScreenMediaLongPressPopUp\$1\$1")
    if (!state.value) {
        // 放大弹出
        animate.animateTo(1f, tween(300, 0, standEasing))
    } else {
        // 缩回后回调
        animate.animateTo(0f, tween(250, 0, standEasing))
        // Called only after the shrink finishes; if the animation is cancelled, animateTo throws
        // and canceled is never called.
        canceled()
    }
    Api33Ext17Kt.endSection("FullScreenMediaLongPressPopUpKt@1eec.FullScreenMediaLongPressPopUp\$1\$1")
}
