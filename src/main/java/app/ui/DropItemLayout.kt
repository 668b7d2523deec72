/*
 * Positions timeline thumbnails by a time key and shifts those overtaken by a scroll offset so
 * they stay visible up to their segment's end. onLayout places each group at its key's pixel
 * position, then replays the last offsets through arrangeItems, which stacks the shifted items
 * ITEM_GAP apart. Every horizontal position is mirrored against a width when the layout direction
 * is right to left. onMeasure derives the width from the latest segment end unless the width is
 * exact.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import kotlin.math.max

internal class DropItemLayout(context: Context, attr: AttributeSet) : FrameLayout(context, attr, 0) {
  val dropList: MutableList<TimelineThumbnail> = mutableListOf()
  private var sortedDropList: List<TrackInfo> = emptyList()
  /**
   * Thumbnails grouped by a time key; onLayout positions from this map, while measuring and
   * arranging walk the flat dropList.
   */
  private val dropListMap = SparseArray<MutableList<TimelineThumbnail>>()
  private val rtl by lazy { isRtl(this.context) }
  private val maxLayers = 12
  var onItemClickCallback: (String) -> Unit = {}
  private var offsetX = 0
  private var offsetY = 0
  private val arrangedItems: MutableList<TimelineThumbnail> = mutableListOf()

  /**
   * Stores x and y so onLayout can replay them. An item whose shifted left falls short of
   * frameIndex plus x is translated forward and kept as arranged while it stays below maxLeft;
   * otherwise it is pinned at maxLeft. An already translated item that is no longer short is
   * pulled back, and reset to 0 once it would pass its origin. Pinned or reset items get
   * frameIndex 0.
   */
  fun arrangeItems(x: Int, y: Int) {
    arrangedItems.clear()
    offsetX = x
    offsetY = y

    for (it in dropList) {
      val thumbView = it.thumbView
      val left = if (rtl) {
        measuredWidth - thumbView.x - thumbView.measuredWidth + y
      } else {
        thumbView.x + y
      }
      // Pixel position of the segment end: endTime divided by 1000, times pixelsPerSecond().
      val maxLeft = (it.segment.endTime / 1000 * TrackLayout.pixelsPerSecond()).toFloat()
      if (rtl) {
        if (left < -x + it.frameIndex) {
          setTranslationXValue(thumbView, thumbView.translationX + (x + left))

          if (measuredWidth - thumbView.x - thumbView.measuredWidth < maxLeft) {
            arrangedItems.add(it)
          } else {
            setTranslationXValue(
              thumbView,
              measuredWidth - thumbView.left - thumbView.measuredWidth - maxLeft
            )
            it.frameIndex = 0
          }
        } else {
          if (thumbView.translationX != 0.0f) {
            setTranslationXValue(thumbView, thumbView.translationX + (left + x))
            if (thumbView.translationX <= 0.0f) {
              arrangedItems.add(it)
            } else {
              setTranslationXValue(thumbView, 0.0f)
              it.frameIndex = 0
            }
          }
        }
      } else {

        if (left < (it.frameIndex + x)) {
          setTranslationXValue(thumbView, thumbView.translationX + (x - left))
          if (thumbView.x < maxLeft) {
            arrangedItems.add(it)
          } else {
            setTranslationXValue(thumbView, maxLeft - thumbView.left)
            it.frameIndex = 0
          }
        } else {
          if (thumbView.translationX != 0.0f) {
            setTranslationXValue(thumbView, thumbView.translationX - (left - x))
            if (thumbView.translationX >= 0.0f) {
              arrangedItems.add(it)
            } else {
              setTranslationXValue(thumbView, 0.0f)
              it.frameIndex = 0
            }
          }
        }
      }
    }
    // Stacking order follows the frameIndex each item carried in, before it is reassigned below.
    if (arrangedItems.size > 1) {
      arrangedItems.sortBy { i ->
        i.frameIndex
      }
    }
    // stack the shifted items with a fixed gap between them
    arrangedItems.forEachIndexed { index, w ->
      w.frameIndex = index * ITEM_GAP
      val thumbView = w.thumbView
      setTranslationXValue(
        thumbView,
        if (rtl) thumbView.translationX - w.frameIndex else thumbView.translationX + w.frameIndex
      )
    }
  }

  /**
   * Each key maps to x = key × pixelsPerSecond(), and items under a key are sorted by segment
   * start and spaced ITEM_GAP apart. Example: the third item at key 2 sits at 2 ×
   * pixelsPerSecond() + 2 × ITEM_GAP. RTL mirrors this against the parent's measured width, so the
   * parent must be a View.
   */
  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    for (i in 0 until dropListMap.size()) {
      val key = dropListMap.keyAt(i)
      val items = dropListMap[key]
      items?.let {
        if (it.size > 1) {
          it.sortBy { i ->
            i.segment.startTime
          }
        }
        it.forEachIndexed { index, w ->
          val thumbView = w.thumbView
          val paddingLeft = TrackLayout.pixelsPerSecond() * key + (ITEM_GAP * index)
          if (rtl) {
            val right1 = (parent as View).measuredWidth - paddingLeft
            thumbView.layout(
              (right1 - thumbView.measuredWidth).toInt(),
              0,
              right1.toInt(),
              thumbView.measuredHeight
            )
          } else {
            thumbView.layout(
              paddingLeft.toInt(),
              0,
              (paddingLeft + thumbView.measuredWidth).toInt(),
              thumbView.measuredHeight
            )
          }
        }
      }
    }
    // Reapplies the last scroll offsets on top of the fresh layout.
    arrangeItems(offsetX, offsetY)
  }

  /**
   * In non-exact width modes the width is the latest segment end divided by 1000, times
   * pixelsPerSecond(), plus extraWidth; an empty dropList gives extraWidth alone. Children are
   * measured with size 0 and mode 0 (unspecified), so each takes its own desired size.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val mode: Int = MeasureSpec.getMode(widthMeasureSpec)
    val widthSize = if (mode == MeasureSpec.EXACTLY) {
      MeasureSpec.getSize(widthMeasureSpec)
    } else {
      var maxEndTime = 0L
      for (item in dropList) {
        maxEndTime = max(maxEndTime, (item.segment.endTime / 1000))
      }
      (maxEndTime * TrackLayout.pixelsPerSecond() + TimelineThumbnail.extraWidth).toInt()
    }
    val mode2: Int = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = if (mode2 == MeasureSpec.EXACTLY) {
      MeasureSpec.getSize(heightMeasureSpec)
    } else {
      TimelineThumbnail.defaultHeight
    }
    val childCount = childCount
    for (i in 0 until childCount) {
      val childAt: View = getChildAt(i)
      if (childAt.visibility != GONE) {
        measureChild(childAt, MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0))
      }
    }
    setMeasuredDimension(widthSize, heightSize)
  }

  companion object {
    /**
     * Gap of 3 dp, converted once and shared by layout and arranging.
     */
    val ITEM_GAP = 3f.toDp()
  }
}
