/*
 * Bundles four value animators for a two-pass zoom-out and zoom-in highlight; its toString prints
 * the label GiftHighLightAnimSet.
 */
package app.ui

import android.animation.ValueAnimator

data class GiftHighlightAnimSet(
  val firstZoomOut: ValueAnimator,
  val firstZoomIn: ValueAnimator,
  val secondZoomOut: ValueAnimator,
  val secondZoomIn: ValueAnimator
) {
  override fun toString(): String =
    "GiftHighLightAnimSet(firstZoomOut=$firstZoomOut, firstZoomIn=$firstZoomIn, secondZoomOut=$secondZoomOut, secondZoomIn=$secondZoomIn)"
}
