/*
 * Works out each RecyclerView item's offsets in a grid. The bottom gap comes from the subclass's
 * dp values. The side gaps come from a base spacing that depends on the device's smallest screen
 * width. Full-width items get extra side padding. All three abstract getters are read on every
 * getItemOffsets call.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class GridSpacingItemDecoration2(
  val includeEdge: Boolean,
) : ItemSpacingDecoration5() {

  /**
   * 获取行间距（dp）
   */
  abstract fun getInnerSpacing(): Float

  /**
   * 获取列间距（dp）
   */
  abstract fun getBaseSpacing(): Float

  /**
   * 获取最后一项的底部间距（dp）
   */
  abstract fun getLastSpacing(): Float

  final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    val manager = parent.layoutManager as? GridLayoutManager
    val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
    val spanCount = manager?.spanCount

    val session = parent.adapter
    val total = session?.itemCount ?: 0

    // 当前 Item 占用的 span 数
    val spanSize = if (position < total) {
      manager?.spanSizeLookup?.getSpanSize(position) ?: 0
    } else {
      0
    }

    // 是否是最后一项
    val isLastRow = session != null && position == session.itemCount - 1

    // 获取适当的间距（行间距或最后一项间距）
    var spacing = if (isLastRow) getLastSpacing() else getInnerSpacing()

    val basePx = DisplayUtils.dpToPxSystem(getBaseSpacing()).toInt()
    val sw = view.context.resources.configuration.smallestScreenWidthDp

    // 考虑最小的设备宽度，调整间隔
    var pad = if (sw > 320) {
      if (sw < 391) {
        // 在某些设备上缩小间隔
        basePx / 2
      } else {
        basePx
      }
    } else 0

    // 处理边缘情况
    if (includeEdge) {
      when {
        // The first item's rule takes precedence. A full-width item at position 0 still gets no
        // bottom gap and no extra pad.
        position == 0 -> spacing = 0f // 第一项不需要底部间隔

        // When spanCount is null, spanSize is 0, so this branch cannot match. The 10f is in dp,
        // because spacing is converted below.
        spanCount == spanSize -> {
          // 占满整行的Item
          spacing = 10f
          pad += DpConverter2.toPx(13).toInt()
        }
      }
    }

    // 应用行列间距
    outRect.left = if (spanIndex == 0) pad else pad / 2
    outRect.right = if (spanIndex?.plus(spanSize) == spanCount) pad else pad / 2
    outRect.bottom = DisplayUtils.dpToPxSystem(spacing).toInt()
  }
}
