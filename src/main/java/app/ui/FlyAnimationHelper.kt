/*
 * Plays a one-off "fly" effect: a temporary square image is added to a parent, placed at the
 * source view's bottom-left corner and sent along a curved path to a point just above a target
 * view. fly works by mixing screen coordinates (for the start and end points) with translation
 * values (what the animators change), taking differences so that the two systems cancel out. Four
 * animators run together in one AnimatorSet: fade in, arc move, rotation and a delayed fade out. A
 * listener built from the image and its parent is attached to the set.
 */
package app.ui

import Y.ALAdapterS3S0100000_5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon

import kotlin.jvm.internal.AwS399S0200000_5

object FlyAnimationHelper {
  @JvmField var icon: Icon? = null
  @JvmField var flag = false

  @JvmStatic
  fun View.getOffsetInGroup(viewGroup: ViewGroup): Pair<Int, Int> {
    val xy = IntArray(2) { 0 }
    this.getLocationOnScreen(xy)

    val groupxy = IntArray(2) { 0 }
    viewGroup.getLocationOnScreen(groupxy)

    val offsetX = xy[0] - groupxy[0]
    val offsetY = xy[1] - groupxy[1] + this.height

    return offsetX to offsetY
  }

  @JvmStatic
  fun fly(
    context: Context,
    view: View?,
    flyDirectToView: View?,
    flyDirectToOffsetRatio: Float,
    parent: ViewGroup?,
    width: Int,
    icon: Drawable?,
    startDelayMs: Long
  ) {
    // Returns without doing anything if a view is missing or if the source has no visible area on
    // screen.
    if (view == null) return
    if (flyDirectToView == null) return
    if (parent == null) return
    if (!view.getGlobalVisibleRect(Rect())) return
    val image = SmartImageView(context)
    // In a ConstraintLayout, the image is pinned to the parent's start and top, so its translation
    // is measured from the parent's top-left corner. Other parents get plain params, so the origin
    // depends on how that parent lays out children.
    val layoutParams: ViewGroup.LayoutParams =
        if (parent is ConstraintLayout) {
          ConstraintLayoutParams(width, width).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
          }
        } else {
          ViewGroup.LayoutParams(width, width)
        }
    ViewCalls.applyLayoutParams(image, layoutParams)
    // The image stays GONE until the animation code sets alpha to 0 and then makes it VISIBLE.
    ViewCalls.setVisibilityState(View.GONE, image)
    image.background = icon
    image.scaleType = ImageView.ScaleType.FIT_XY
    parent.addView(image)

    run {
      val (imageVStartX, imageVStartY) = view.getOffsetInGroup(parent)
      // Centers the image horizontally on the source's left edge and puts its top on the source's
      // bottom edge. Example: width 60 and offset (120, 540) give a translation of (90, 540).
      ViewCalls.setTranslationXOf(image, image.translationX + (imageVStartX - width / 2))
      ViewCalls.setTranslationYOf(image, image.translationY + imageVStartY)
    }

    // fly view start
    val xy = IntArray(2) { 0 }
    image.getLocationOnScreen(xy)
    val flyStartX = xy[0].toFloat()
    val flyStartY = xy[1].toFloat()

    // fly view end
    val (flyEndX, flyEndY) = run {
      val xy = IntArray(2) { 0 }
      flyDirectToView.getLocationOnScreen(xy)
      val flyDownStartX = xy[0]
      val flyDownStartY = xy[1]
      val flyStandByHeight = width
      // The end point is a fraction of the way across the target, raised by width pixels above its
      // top. Example: target at (300, 1200), 100 wide, ratio 0.5, width 60 gives (350, 1140).
      val flyToX = flyDownStartX + (flyDirectToView.width * flyDirectToOffsetRatio).toInt()
      val flyToY1 = flyDownStartY - flyStandByHeight

      flyToX to flyToY1
    }

    // ready to animation
    val scheduleTaskCallback = AwS399S0200000_5(image, parent, 89)

    // 1.animation fade in
    ViewCalls.setAlphaValue(image, 0f)
    ViewCalls.setVisibilityState(View.VISIBLE, image)
    val alphaIn = ObjectAnimator.ofFloat(image, "alpha", 0f, 1f).setDuration(100)
    // 2.animation fly
    val curve = Path()
    curve.moveTo(image.translationX, image.translationY)
    // The control point is the chord's midpoint, pushed by 0.2887 times the chord turned a quarter
    // turn, so the path bows to one side. Example: start (90, 540) and end (350, 1140) give a
    // midpoint of (220, 840) and a control point of (47, 915).
    val curveX = DimensionUtils2.roundToInt((flyStartX + flyEndX) / 2 - (flyEndY - flyStartY) * 0.2887f)
    val curveY = DimensionUtils2.roundToInt((flyStartY + flyEndY) / 2 + (flyEndX - flyStartX) * 0.2887f)
    // Control and end points are turned into translations by subtracting the start's screen
    // position and adding the current translation; the control y gets 10 px more.
    curve.quadTo(
      image.translationX + curveX - flyStartX,
      image.translationY + curveY - flyStartY + 10,
      image.translationX + flyEndX - flyStartX,
      image.translationY + flyEndY - flyStartY
    )
    // One path animator drives translationX and translationY together over 550 ms.
    val arcMove = ObjectAnimator.ofFloat(
      image,
      View.TRANSLATION_X,
      View.TRANSLATION_Y,
      curve
    ).setDuration(550)

    // 3.animation rotation
    val rotate = ObjectAnimator.ofFloat(image, "rotation", 0f, -35f).setDuration(550)

    // 4.animation fade out
    val alphaOut = ObjectAnimator.ofFloat(image, "alpha", 1f, 0f)
        .setDuration(100)
    // The 450 ms delay makes the 100 ms fade out end at 550 ms, together with the arc and
    // rotation, while the fade in covers the first 100 ms.
    alphaOut.startDelay = 450

    // start
    val animatorSet = AnimatorSet()
    // This delay applies to the whole set, before any of its four animators begin.
    animatorSet.startDelay = startDelayMs
    animatorSet.addListener(
        ALAdapterS3S0100000_5(scheduleTaskCallback, 40)
    )
    animatorSet.playTogether(
        alphaIn,
        arcMove,
        rotate,
        alphaOut
    )
    animatorSet.start()
  }
}
