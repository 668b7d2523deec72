/*
 * Keeps the list's vertical scroll offset and forwards it to the page header's scroll ability,
 * resetting it to zero when the list comes to rest at its top.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.detail.prefab.ability.PageHeaderScrollAbility

class PoiDetailScrollListener : PoiBaseAssem(), RecyclerScrollListener6 {

    private var offsetY: Int = 0
    private val headerScrollAbility by lazy { getAbility<PageHeaderScrollAbility>() }

    override fun onScrolled2(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // the message is built but not logged
        "onScrolled() called with: dx = $dx, dy = $dy,offsetY:$offsetY"
        // The offset comes from RecyclerView itself rather than a running sum of dy.
        offsetY = recyclerView.computeVerticalScrollOffset()
        headerScrollAbility?.onScrollOffsetChanged(offsetY)
    }

    override fun onScrollStateChanged2(recyclerView: RecyclerView?, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            (recyclerView?.layoutManager as? LinearLayoutManager?)?.let {
                // Resets only when item 0 is the first visible item and its view's top is exactly
                // 0, meaning the list sits at its very top.
                if (it.findFirstVisibleItemPosition() == 0 && recyclerView?.getChildAt(0)
                        ?.top == 0
                ) {
                    offsetY = 0
                    headerScrollAbility?.onScrollOffsetChanged(offsetY)
                    "onScrollStateChanged() offsetY:$offsetY"
                }
            }
        }
    }
}
