/*
 * Adds an 8 dp horizontal inset to each bulletin list item. While drawing, it gives the gradient
 * backgrounds of creator cells the cached root height and their vertical position, so the strips
 * follow scrolling.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell

class BulletinSpacingDecoration: ItemSpacingDecoration5()  {

  private var rootHeight: Double = 0.0
  private val spacing: Int = DpConverter2.dpToPx(8).toPixelInt()

  /**
   * Items whose header view carries the resource header container tag get no inset; every other
   * item gets 8 dp on the left and right.
   */
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
    val holder = parent.getChildViewHolder(view)
    val item = if(holder is PowerCell<*>) holder.item else null
    val tag = if(item is HeaderItem) item.headerView?.tag else null
    if(tag =="resource_header_container_tag") {
      return
    }
    outRect.set(spacing, 0, spacing, 0)
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerState) {
    if (state.isPreLayout || state.isMeasuring) {
      return
    }
    // 使用根视图高度作为 rootHeight
    if (rootHeight <= 0) {
      // The height is read once and then reused on later passes, since the cached value stays
      // positive.
      rootHeight = parent.rootView.height.toDouble()
    }
    repeat (parent.childCount) { i ->
      val view = parent.getChildAt(i)
      val holder = parent.findContainingViewHolder(view) ?: return@repeat
      if (holder !is BulletinBaseCell) return@repeat
      if(!holder.isCreator) return
      val gestureView = holder.gestureView
      if (gestureView != null) {
        val drawable = gestureView.background
        if (drawable is GradientStripDrawable) {

          // The offset counts only the gesture view's top, its direct parent's top and the item's
          // translationY; the result of updateOffset is ignored and no invalidate follows.
          drawable.updateOffset(
            rootHeight,
             gestureView.top + ((gestureView.parent as? View)?.top ?: 0) + view.translationY
          )

        }
      }
    }
  }
}
