/*
 * Waits three seconds, then fades the alpha to 1 over 300 ms.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

private suspend fun HighlightsCoverCropperAlphaCoroutine(
  alpha: Animatable<Float, AnimationVector1D>
) {
  // Cancelling during this wait leaves the alpha unchanged.
  delay(3000)
  alpha.animateTo(1f, animationSpec = tween(300))
}
