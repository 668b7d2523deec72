/*
 * Runs a crop-view touch animation. It seeds the alpha and offset animatables from the crop state
 * and runs HighlightsTouchAlphaAction until it finishes. It then resets the crop state and both
 * animatables, and clears the stored job.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

private suspend fun HighlightsCoverCropperTouchCoroutine(
  hideCropViewsAlpha: Animatable<Float, AnimationVector1D>,
  touchCropView: CropperState,
  cropOffsetAnimatable: Animatable<Offset, AnimationVector2D>,
  touchJob: MutableState<Job?>
) {
  hideCropViewsAlpha.snapTo(touchCropView.scaleState.floatValue)
  cropOffsetAnimatable.snapTo(touchCropView.cropOffset)
  // coroutineScope waits for any coroutines launched in this scope before the reset below runs.
  coroutineScope {
    HighlightsTouchAlphaAction(hideCropViewsAlpha, cropOffsetAnimatable)
  }
  touchCropView.scaleState.floatValue = 1f
  touchCropView.cropRect.value = Offset.Zero
  hideCropViewsAlpha.snapTo(1f)
  cropOffsetAnimatable.snapTo(Offset.Zero)
  touchJob.value = null//在位移动画结束的时候复原，消除上一个状态影响
}
