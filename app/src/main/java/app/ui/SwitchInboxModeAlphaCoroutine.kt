/*
 * When the switch turns on, shows the checked content at once, then fades its alpha to 1 over 300
 * ms.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

private suspend fun SwitchInboxModeAlphaCoroutine(
  targetChecked: Boolean,
  alpha: Animatable<Float, AnimationVector1D>,
  showChecked: MutableState<Boolean>
) {
  // Turning the switch off does nothing here.
  if (targetChecked) {
    showChecked.value = true//switch开启，立即应用显示
    alpha.animateTo(
      targetValue = 1f,
      animationSpec = tween(300)
    )
  }
}
