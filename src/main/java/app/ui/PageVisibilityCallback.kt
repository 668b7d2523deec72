/*
 * Relays "page_visible" events to the list. Only a Boolean true resumes visible tracking on each
 * attached child holder; false, null or any other value pauses tracking.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.ECMMKGlobalContextCallback

class PageVisibilityCallback(
    val page: MixMallPageFragment
) : ECMMKGlobalContextCallback {
    override fun invoke(value: Any?) {
        val visible = value == true
        if (visible) {
            // Only children currently attached to the RecyclerView are visited.
            for (index in 0 until page.getRecycler().childCount) {
                val view = page.getRecycler().getChildAt(index)
                (page.getRecycler().getChildViewHolder(view) as MixMallViewHolder<*>)
                    .resumeVisibleTracking()
            }
        } else {
            for (index in 0 until page.getRecycler().childCount) {
                val view = page.getRecycler().getChildAt(index)
                val vh = page.getRecycler().getChildViewHolder(view)
                if (vh is MixMallViewHolder<*>) {
                    vh.pauseTracking()
                }
            }
        }
    }
}
