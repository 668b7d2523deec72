/*
 * Sets each list child's offsets from its item's style DTO. On pad devices with staggered spacing
 * requested, the span count comes from the staggered layout manager; otherwise it comes from the
 * item's view type. Horizontal offsets follow the child's column, and vertical offsets follow
 * whether the items one row away share its type.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallJatoConfigModel
import com.ss.android.ugc.aweme.ecommerce.pad.IEcMallPadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class MixMallItemDecoration(val useStaggeredSpacing: Boolean) : ItemDecorationBase() {
  @delegate:Suppress
  private val spacing by lazy { ECMixMallJatoConfigModel.getMixMallStaggeredSpacingFix() }
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
    super.getItemOffsets(outRect, view, parent, state)
    val position = parent.getChildAdapterPosition(view)
    @Suppress("UNCHECKED_CAST") val items = (parent.adapter as? ECHybridAdapter)?.items as? List<MixMallItem> ?: return
    val item = items.getOrNull(position)
    // NO_POSITION (-1) reads as null through getOrNull, so such children and items without a style
    // DTO keep only the base class's offsets.
    if (item == null || item.styleDto == null) return
    // Child layout params must be FullSpanLayoutParams; the cast throws for any other type.
    val lp = view.layoutParams as FullSpanLayoutParams
    val dto = item.styleDto ?: return
    val spanCount = if (pluggableSpi(IEcMallPadService::class.java)?.isPadDevice() == true && useStaggeredSpacing) {
      parent.layoutManager.let { it as? StaggeredGridLayoutManager }?.LJJIII() ?: item.getViewType()
    } else {
      item.getViewType()
    }
    when (spanCount) {
      0 -> return
      1 -> {
        outRect.left = dto.leftPadding
        outRect.right = dto.rightPadding
      }
      else -> when (lp.spanIndex % spanCount) {
        0 -> {
          outRect.left = dto.leftPadding
          outRect.right = dto.columnGap / 2
        }
        spanCount - 1 -> {
          outRect.left = dto.columnGap / 2
          outRect.right = dto.rightPadding
        }
        else -> {
          outRect.left = dto.columnGap / 2
          outRect.right = dto.columnGap / 2
        }
      }
    }
    outRect.top = dto.rowGap / 2
    outRect.bottom = dto.rowGap / 2
    // Rows are compared spanCount positions apart. Out-of-range neighbours read as null, so the
    // first and last rows take the section paddings whenever the item type is non-null.
    if (item.getItemType() != items.getOrNull(position - spanCount)?.getItemType()) {
      outRect.top = dto.topPadding
    }
    if (item.getItemType() != items.getOrNull(position + spanCount)?.getItemType()) {
      outRect.bottom = dto.bottomPadding
    }
  }
}
