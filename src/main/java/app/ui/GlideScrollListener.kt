/*
 * Moves an indicator sideways as a horizontal SKU variant list scrolls, and reports a glide event
 * when a scroll gesture ends. onScrolled adds each dx to variantView.mItemOffset and maps that
 * total onto an indicator shift between 0 and 24 dp. onScrollStateChanged saves the offset when
 * dragging starts and, on idle, compares it with the current offset to decide whether to report.
 * All running state lives in variantView fields, so it survives across gestures.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import kotlin.math.abs

class GlideScrollListener(
    val variantView: SkuVariantGroupView,
    val glideDistance: Float,
    val sourceViewModel: SeaSkuPanelViewModel
) : ScrollListenerBase() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When there is no indicator, the offset is not accumulated either, so that dx is lost.
        val indicator = variantView.indicatorView ?: return
        variantView.mItemOffset += dx
        val maxScroll = glideDistance - recyclerView.width
        // With glideDistance 1000 and width 400, maxScroll is 600, and an offset of 300 gives a
        // ratio of 0.5, which is a 12 dp shift. If glideDistance is no more than the width, the
        // indicator stays at 0.
        val ratio = if (maxScroll > 0) variantView.mItemOffset / maxScroll else 0f
        // Clamping keeps negative offsets and overscroll within 0 to 24 dp.
        val translation = 24.dp().toPx() * ratio.coerceIn(0f, 1f)
        indicator.translationX = translation
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Snapshot at drag start. The delta on idle therefore covers the drag plus any
                // fling that follows it.
                variantView.extraCount = variantView.mItemOffset
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Keeps the furthest last-completely-visible position seen so far; the +1 below
                // turns it into a count, e.g. position 4 gives 5.
                variantView.mMaxOffset = maxOf(variantView.mMaxOffset, variantView.lastCompletelyVisiblePosition)
                sourceViewModel.showAllSkuRetryCount = variantView.mMaxOffset + 1
                val deltaOffset = variantView.mItemOffset - variantView.extraCount
                val deltaAbs = abs(deltaOffset)
                if (deltaAbs > 0) {
                    val packStruct = sourceViewModel.packStruct
                    val properties = packStruct?.saleProps ?: emptyList()
                    val defaults = sourceViewModel.defaultValues
                    // The sign gives the direction; e.g. a delta of -120 reports "less" with a
                    // distance of 120. Zero never gets here because of the check above.
                    val themeType = if (deltaOffset >= 0) "more" else "less"
                    // 如果 categoryId 为空或者空字符串,就不传
                    val categoryId = packStruct?.baseInfo?.categoryId
                    EventLogger.reportEvent(
                        "tiktokec_list_glide",
                        LinkedHashMap<String, Any>(AddCartTracker.baseParams).apply {
                            this["is_single_sku"] = if (sourceViewModel.singleSkuFlag == true) 1 else 0
                            this["sku_value_cnt"] = properties.sumOf { it.salePropValueList?.size ?: 0 }
                            this["sku_attr_cnt"] = properties.size
                            // Gives 1 when the count of non-empty defaults equals the number of
                            // sale properties, 0 when some but not all are set (2 of 3), and -1
                            // when none are set or defaults is null.
                            this["sku_default_type"] = if (defaults != null) {
                                val selectedCount = defaults.filter { StringChecks.isNotEmpty(it) }.size
                                if (selectedCount != 0) {
                                    if (selectedCount == properties.size) 1 else 0
                                } else {
                                    -1
                                }
                            } else {
                                -1
                            }
                            this["glide_type"] = themeType
                            this["glide_distance"] = deltaAbs
                            this["glide_position"] = "sku_large_picture"
                            if (!categoryId.isNullOrBlank()) {
                                this["first_category_id"] = categoryId
                            }
                        })
                }
            }
        }
    }
}
