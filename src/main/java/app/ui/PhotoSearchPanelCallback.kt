/*
 * Drives the photo search result page while its bottom sheet slides and changes state. Slide
 * callbacks fade the overlay and scale the cart panel by the slide fraction. State callbacks store
 * the new state in the panel view model and restore the result fragment's visibility hint when the
 * sheet collapses. When the sheet is expanded or settling, they also recompute the panel peek
 * height.
 */
package app.ui

import android.content.res.Resources
import android.util.TypedValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchFragment
import kotlin.math.abs

/**
 * Description:
 *
 * 检索结果页面平滑滚动过程中的回调
 */
class PhotoSearchPanelCallback(
    private val fragment: PhotoSearchFragment,
    private val fullHeight: Int,
    private val containerHeight: Int
) : ScaleStateCallback() {

    /**
     * @param fraction 面板滑动比例，仅处理 |fraction| 在 [0,1] 内的情况
     */
    override fun onScale(fraction: Float) {
        val newFraction = abs(fraction)

        // NaN also fails this range check, so those callbacks do nothing.
        if (newFraction !in 0F..1F) {
            return
        }

        // Alpha falls linearly from 0.5 at fraction 0 to 0 at fraction 1; for example, 0.4 gives
        // 0.3.
        fragment.overlayView?.applyAlpha(0.5f - newFraction * 0.5f)

        if (newFraction == 1f) {
            // 大面板折叠完成
            fragment.psrView?.hide()
            return
        }

        // The cart panel only follows the slide when the cart view model's PluginSearchCart flag
        // is true, and it gets the complement of the slide, so 0.25 gives 0.75.
        if (fragment.searchCartVMLazy.value.readBiz<Boolean>(PluginSearchCart)) {
            // 面板滚动过程中，按比例更新购物车面板
            fragment.psrView?.show()
            fragment.psrView?.applyFraction(1 - newFraction)
        }
    }

    /**
     * state:
     * STATE_COLLAPSED = 4;
     * STATE_DRAGGING = 1;
     * STATE_EXPANDED = 3;
     * STATE_HALF_EXPANDED = 6;
     * STATE_HIDDEN = 5;
     * STATE_SETTLING = 2;
     *
     * */
    override fun onStateChanged(state: Int) {
        // The state is stored for every state, before any branch.
        fragment.bottomPanelViewModel?.panelState = state

        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            // 大面板折叠完成
            fragment.resultFragmentLazy.value.userVisibleHint = true
        }

        if (state == BottomSheetBehavior.STATE_EXPANDED ||
            state == BottomSheetBehavior.STATE_SETTLING
        ) {
            // 大面板展开时或者缩小过程调整底部面板高度
            val defaultShareHeight = (containerHeight * 0.2f)

            // For example, fullHeight 2000, containerHeight 1500 and density 3 give a gap of 300 +
            // 216 = 516, so the peek height is 1484; if the lookup throws, only 300 is subtracted.
            val psrPeekHeightExpanded = try {
                val dp72Pix = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 72f,
                    Resources.getSystem().displayMetrics
                )
                val gap = (defaultShareHeight +
                    dp72Pix).toInt()
                fullHeight - gap
            } catch (e: Exception) {
                val gap = defaultShareHeight.toInt()
                fullHeight - gap
            }

            fragment.setPanelPeekHeight(psrPeekHeightExpanded, containerHeight)
        }
    }
}
