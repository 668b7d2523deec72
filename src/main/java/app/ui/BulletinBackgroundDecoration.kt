/*
 * Keeps the GradientStripDrawable backgrounds of creator bulletin cells aligned with their place
 * on screen as the list draws. On each draw pass, onDraw walks the visible children and keeps only
 * BulletinBaseCell holders marked as creator. It then passes each such drawable a reference height
 * and the gesture view's vertical offset, and the two companion extensions work out those values
 * by walking the view hierarchy.
 */
package app.ui

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell

class BulletinBackgroundDecoration: ItemSpacingDecoration5() {

  private val useParentOffset: Boolean = false
  private var rootHeight: Double = 0.0

  companion object {
    /**
     * Recurses up through View parents and returns the height of the topmost View in the chain.
     */
    fun View.getRootHeight(): Double {
      return if (parent != null && parent is View) (parent as View).getRootHeight() else height.toDouble()
    }
    /**
     * Sums top positions from this view up to, but not including, parentView; for example, tops of
     * 10, 40 and 200 on the way up give 250.
     */
    fun View.getTopOffset(parentView : ViewGroup?): Int {
      return if (parent != null && parent != parentView) top + (parent as View).getTopOffset(parentView) else top
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerState) {
    if (state.isPreLayout || state.isMeasuring) {
      return
    }

    // 使用根视图高度作为 rootHeight
    if (useParentOffset && rootHeight <= 0) {
      rootHeight = parent.rootView.height.toDouble()
    }

    repeat (parent.childCount) { i ->
      val view = parent.getChildAt(i)
      val holder = parent.findContainingViewHolder(view) ?: return@repeat
      if (holder !is BulletinBaseCell) return@repeat
      // Non-creator cells are skipped; the pass goes on with the next child.
      if(!holder.isCreator) return@repeat
      val gestureView = holder.gestureView
      if (gestureView != null) {
        val drawable = gestureView.background
        if (drawable is GradientStripDrawable) {
          val isUpdate = drawable.updateOffset(
            if (useParentOffset) rootHeight else parent.getRootHeight(),
            if (useParentOffset) gestureView.top + ((gestureView.parent as? View)?.top ?: 0) + view.translationY
            else  gestureView.getTopOffset(parent) + view.translationY
          )
          // The view is redrawn only when updateOffset reports a change.
          if (isUpdate && !useParentOffset) {
            gestureView.invalidateDrawable(gestureView.background)
          }
        }
      }
    }
  }

}
