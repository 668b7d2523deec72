/*
 * Reports two analytics events for a horizontally scrolling filter row, each at most once per
 * holder, using flags stored on the view holder.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.impression.SeaPdpReviewFilterViewHolder

class ReviewFilterScrollListener(
    private val holder: SeaPdpReviewFilterViewHolder,
    private val screenWidth: Int,
    private val filterContainer: ViewGroup
) :

    View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!holder.filterExpanded && scrollX > 0) {
            holder.filterExpanded = true
            ReviewFilterTracker.report(holder.itemView, ReviewFilterScrollEvent(), { })
        }

        // reported once when the filters are scrolled to their end
        if (!holder.filterSelected && scrollX > 0 && scrollX + screenWidth >= filterContainer.width - 5) {
            // With screenWidth 1080 and a container 2000 wide, this fires once scrollX reaches 915
            // (2000 − 5 − 1080).
            holder.filterSelected = true
            ReviewFilterTracker.report(holder.itemView, ReviewFilterScrollToEndEvent(), { })
        }
    }

}
