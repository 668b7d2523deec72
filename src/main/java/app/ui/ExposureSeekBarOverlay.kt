/*
 * Shows an indicator image where the user taps and a slider next to it, turns slider progress into
 * a camera exposure compensation value, and fades both views out. showAtPosition places the
 * indicator, clamped to the screen, and starts its fade. moveSeekBarTo puts the slider beside the
 * tap, sets progress to the middle and compensation to 0. setExposureSeekBarProgress re-adds both
 * views, applies the new compensation and restarts both fades. The flags isOverlayShown and
 * isSeekBarShowing decide whether a running fade is ended before views are re-added, and isFromEnd
 * decides which animator that is.
 */
package app.ui

import app.lambda.ExposureHideRunnable
import app.lambda.FadeEndListener
import app.camera.CameraControllerImpl
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.abs

class ExposureSeekBarOverlay(
  val context: Context,
  cameraController: CameraControllerImpl,
  config: ExposureConfig
) : ExposureSeekBarCallback {

  val cameraController: CameraController5 = cameraController

  val seekBarView = ExposureSeekBarView(context)
  val indicatorView = ImageView(context)

  /**
   * showAnimator and fadeOutAnimator both animate indicatorView, and hideAnimator animates
   * seekBarView. Each is its own AnimatorSet, so each can be ended or restarted without touching
   * the others.
   */
  val showAnimator: AnimatorSet by lazy { createFadeAnimatorSet(indicatorView) }
  val hideAnimator: AnimatorSet by lazy { createFadeAnimatorSet(seekBarView) }
  val fadeOutAnimator: AnimatorSet by lazy { createFadeAnimatorSet(indicatorView) }

  val overlayContainer: OverlayContainer2 by lazy { OverlayContainer2(context) }
  val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

  var isFromEnd = false
  var isOverlayShown = false
  var isSeekBarShowing = false

  /**
   * AnimatorSet.end() jumps to the final values, so the indicator is left at alpha 0. This is done
   * only once the overlay has been shown.
   */
  override fun endAnimations() {
    if (isOverlayShown) {
      if (isFromEnd) {
        showAnimator.end()
      } else {
        fadeOutAnimator.end()
      }
    }
  }

  override fun getIsExposureSeekBarShowing(): Boolean {
    return isSeekBarShowing
  }

  /**
   * Same as endAnimations, but for the slider's fade, and guarded by isSeekBarShowing.
   */
  override fun endHideAnimations() {
    if (isSeekBarShowing) {
      if (isFromEnd) {
        showAnimator.end()
      } else {
        hideAnimator.end()
      }
    }
  }

  var isSeekBarEnabled = true

  override fun setSeekBarEnabled(enabled: Boolean) {
    isSeekBarEnabled = enabled
  }

  /**
   * Runs for 2.5 s in total: alpha holds at 1 for 500 ms, falls to 0.5 over 1000 ms, holds at 0.5
   * for 500 ms, then falls to 0 over 500 ms. The listener is attached only to the last step.
   */
  fun createFadeAnimatorSet(target: View): AnimatorSet {
    val fadeIn = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 1f).apply {
      duration = 500
    }
    val fadeToPartialTransparent = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0.5f).apply {
      duration = 1000
    }
    val staySamePartialTransparent = ObjectAnimator.ofFloat(target, View.ALPHA, 0.5f, 0.5f).apply {
      duration = 500
    }
    val fadeToTransparent = ObjectAnimator.ofFloat(target, View.ALPHA, 0.5f, 0f).apply {
      duration = 500
      addListener(FadeEndListener(this@ExposureSeekBarOverlay, target, 2))
    }
    return AnimatorSet().apply {
      playSequentially(fadeIn, fadeToPartialTransparent, staySamePartialTransparent, fadeToTransparent)
    }
  }

  override fun setExposureSeekBarProgress(progress: Float) {
    if (isFromEnd) {
      showAnimator.end()
      // Removing both views and adding them back in this order puts the indicator on top of the
      // slider, and it avoids adding a view that is already attached.
      overlayContainer.removeView(indicatorView)
      overlayContainer.removeView(seekBarView)
      overlayContainer.addView(seekBarView)
      overlayContainer.addView(indicatorView)
      isSeekBarShowing = true
      isOverlayShown = true
    } else {
      fadeOutAnimator.end()
      hideAnimator.end()
      overlayContainer.removeView(indicatorView)
      overlayContainer.removeView(seekBarView)
      overlayContainer.addView(seekBarView)
      overlayContainer.addView(indicatorView)
      isSeekBarShowing = true
      isOverlayShown = true
    }

    seekBarView.progress = progress
    // Reads progress back after setting it, so the value the view actually holds is what gets
    // mapped to compensation.
    val seekProgress = seekBarView.progress
    val camera = cameraController.getCameraECInfo()
    // If no compensation info is returned, the camera is left unchanged, but the fades below still
    // restart.
    camera?.let {
      var min = it.negativeLimit
      var max = it.positiveLimit
      // Mirror the smaller limit so the range is symmetric around zero
      if (abs(min) < abs(max)) {
        max = -min
      } else if (abs(max) < abs(min)) {
        min = -max
      }
      // Example: limits -12 and 6 become -6 and 6, so progress 0.75 gives 0.75 * 12 - 6 = 3.
      // toInt() truncates toward zero, so a result of 2.7 becomes 2.
      val exposureValue = seekProgress * (max - min) + min
      cameraController.setExposureCompensation(exposureValue.toInt())
    }

    // Restarting both fades on every change keeps the slider and the indicator visible for another
    // full 2.5 s cycle.
    hideAnimator.start()
    fadeOutAnimator.start()
  }

  val isAutoHide = true
  val fixedSize = -1

  override fun showAtPosition(x: Int, y: Int) {
    // && binds tighter than ||. So this returns when the slider is disabled, or when the overlay
    // is already shown and compensation is disabled.
    if (isOverlayShown && !cameraController.getExposureCompensationEnable() || !isSeekBarEnabled) {
      return
    }

    // A null token removes every pending callback and message on this main-thread handler.
    handler.removeCallbacksAndMessages(null)

    indicatorView.setImageDrawable(ExposureIndicatorDrawable())
    indicatorView.scaleType = ImageView.ScaleType.CENTER_CROP

    // fixedSize is -1, so the size is always 65 dp converted to pixels.
    val size = if (fixedSize > 0) {
      fixedSize
    } else {
      65f.dpToPx(context).toInt()
    }
    val layoutParams = FrameLayout.LayoutParams(size, size)
    // Centres the indicator on the tap, then clamps it to [0, screenWidth - size] horizontally and
    // [0, heightPixels - size] vertically. Example: with size 195 and x = 50, leftMargin starts at
    // -47 and is clamped to 0. In right-to-left layouts, rightMargin is mirrored from leftMargin
    // and clamped the same way.
    layoutParams.leftMargin = x - size / 2
    if (LocaleUtils4.isRtl(context)) {
      layoutParams.rightMargin = (context.screenWidth - layoutParams.leftMargin - size).toInt()
    }
    layoutParams.topMargin = y - size / 2
    if (layoutParams.leftMargin > context.screenWidth - size) {
      layoutParams.leftMargin = (context.screenWidth - size).toInt()
    }
    if (LocaleUtils4.isRtl(context) && layoutParams.rightMargin > context.screenWidth - size) {
      layoutParams.rightMargin = (context.screenWidth - size).toInt()
    }
    if (layoutParams.leftMargin < 0) {
      layoutParams.leftMargin = 0
    }
    if (LocaleUtils4.isRtl(context) && layoutParams.rightMargin < 0) {
      layoutParams.rightMargin = 0
    }
    if (layoutParams.topMargin > (context.resources.displayMetrics?.heightPixels ?: 0) - size) {
      layoutParams.topMargin = ((context.resources.displayMetrics?.heightPixels ?: 0) - size).toInt()
    }
    if (layoutParams.topMargin < 0) {
      layoutParams.topMargin = 0
    }

    ViewUtils5.updateLayoutParams(indicatorView, layoutParams)
    // Ends any earlier fade first, so that a new tap restarts the indicator from fully opaque.
    if (isOverlayShown) {
      if (isFromEnd) {
        showAnimator.end()
      } else {
        fadeOutAnimator.end()
      }
    }

    overlayContainer.removeView(indicatorView)
    ViewUtils5.setAlpha(indicatorView, 1f)
    overlayContainer.addView(indicatorView)
    if (isAutoHide) {
      showAnimator.start()
    } else {
      ViewUtils5.postDelayed(
        1500L,
        handler,
        ExposureHideRunnable(this, 96)
      )
    }
    isOverlayShown = true
  }

  /**
   * The slider goes 51.5 dp to the right of x, or 51.5 dp to the left when x is within 64 dp of
   * the right edge. It is re-added only if half its length fits above and below y. Example: length
   * 400 and height 2000 require y to be in [200, 1800]; outside that range the slider stays
   * removed.
   */
  override fun moveSeekBarTo(x: Float, y: Float) {
    if (isSeekBarShowing) {
      hideAnimator.end()
    }
    overlayContainer.removeView(seekBarView)
    val newX = if (x > context.screenWidth - 64f.dpToPx(context)) {
      x - 51.5f.dpToPx(context)
    } else {
      x + 51.5f.dpToPx(context)
    }

    val lowerBound = 0.0 + seekBarView.seekBarTotalLength * 0.5
    val upperBound = 0.0 + (context.resources.displayMetrics?.heightPixels ?: 0) - seekBarView.seekBarTotalLength * 0.5
    if (lowerBound <= y.toDouble() && y.toDouble() <= upperBound) {
      val centerPoint = floatArrayOf(newX, y)
      isSeekBarShowing = true
      seekBarView.centerX = centerPoint[0]
      seekBarView.centerY = centerPoint[1]
      seekBarView.isDragging = false
      // Progress 0.5 maps to 0.5 * (max - min) + min = 0 on the symmetric range, which matches the
      // compensation of 0 set below.
      seekBarView.progressValue = 0.5f
      seekBarView.invalidate()
      ViewStateUtils.reset(seekBarView)
      seekBarView.alpha = 1f
      cameraController.setExposureCompensation(0)
      overlayContainer.addView(seekBarView)
    }
  }
}
