/*
 * Plays a short pulse on a selectable gift item: snap to 1, grow to 1.08, then shrink back, 200 ms
 * in all.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun GiftAnchorSelectableScaleCoroutine(
  viewGiftItem: GiftPanelItem?,
  selectableScale: Animatable<Float, AnimationVector1D>
) {
  // With no item there is no pulse, and the scale keeps its current value.
  if (viewGiftItem == null) {
    return
  }
  // 先将缩放直接复位为1.0f
  selectableScale.snapTo(
    targetValue = 1.0f,
  )

  // 先放大再复原
  selectableScale.animateTo(
    targetValue = 1.08f,
    animationSpec = tween(100) // 放大阶段
  )
  selectableScale.animateTo(
    targetValue = 1.0f,
    animationSpec = tween(100) // 复原阶段
  )
}
