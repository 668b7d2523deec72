/*
 * Acts as the sheet's content container: a ConstraintLayout that takes the window inset height as
 * top padding and computes a content height from the size mode. sizeMode starts stale. On the
 * first measure with a nonzero height, contentHeight becomes either the full height or a fraction
 * of it plus the inset height. The result is reported through the listener, which the state
 * controller uses as the peek height. Each visible child is then measured exactly at the larger of
 * contentHeight and the space below this view's top.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class BottomSheetContentLayout(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), ChatSheetHost2<ViewGroup> {

  override val contentContainer: ViewGroup
    get() = asConstraintLayout()

  var lastInsets: WindowInsets? = null
  var needsSizeUpdate = true
  /**
   * A view's height is zero during construction, so this starts at zero until the first size
   * update.
   */
  var contentHeight = getHeight()
  var onContentHeightChanged: ((Int) -> Unit)? = null

  override var insetsHandler: InsetsHandler? = null
    set(value) {
      field = value
      requestApplyInsets()
    }

  /**
   * Marks the content height stale, so the next measure recomputes it.
   */
  override var sizeMode: SheetSizeMode? = null
    set(value) {
      field = value
      requestLayout()
      needsSizeUpdate = true
    }

  override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
    lastInsets = insets
    // Children get the handler's adjusted insets, while the raw insets set this view's top
    // padding. Without a handler, the insets pass through unchanged and the top padding becomes
    // zero.
    val adjustedInsets = insetsHandler?.adjustInsets(insets) ?: insets
    val insetHeight = insetsHandler?.getInsetHeight(insets) ?: 0
    asConstraintLayout().setPadding(
      asConstraintLayout().paddingLeft,
      insetHeight,
      asConstraintLayout().paddingRight,
      asConstraintLayout().paddingBottom
    )
    return super.dispatchApplyWindowInsets(adjustedInsets)
  }

  override fun setFitsSystemWindows(fits: Boolean) {
    // Only false is forwarded, so this view never turns on fitting system windows for itself.
    if (fits) return
    super.setFitsSystemWindows(fits)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Before the first layout, normal ConstraintLayout measuring runs. After that, the size comes
    // straight from the specs.
    if (height == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    } else {
      val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
      val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
      setMeasuredDimension(width, height)
    }

    if (needsSizeUpdate && height != 0) {
      val targetMode = sizeMode
      if (targetMode != null) {
        val measuredHeight = if (targetMode == SheetSizeMode.FullScreen) {
          height
        } else {
          // Any mode other than FullScreen is cast to Fraction. For example, a height of 2000 with
          // ratio 0.85 and an inset of 100 gives 1700 + 100 = 1800.
          val fractionHeight = (height * (targetMode as SheetSizeMode.Fraction).ratio).toInt()
          fractionHeight + (insetsHandler?.getInsetHeight(lastInsets) ?: 0)
        }
        contentHeight = measuredHeight
        onContentHeightChanged?.invoke(measuredHeight)
      }
      // Cleared even when there is no size mode, so a mode set later must go through sizeMode to
      // be applied.
      needsSizeUpdate = false
    }

    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == GONE) continue
      // Children are at least as tall as the computed content height
      val desiredHeight = (height - top).let { if (it <= contentHeight) contentHeight else it }
      measureChild(
        child,
        widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
      )
    }
  }

  override fun setOnContentHeightChangedListener(listener: ((Int) -> Unit)?) {
    onContentHeightChanged = listener
  }

  fun asConstraintLayout(): ConstraintLayout = this
}
