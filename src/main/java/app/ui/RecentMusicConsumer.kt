/*
 * Handles a recent-music response in one of two ways: it posts another attempt one second later,
 * or it clears the list and shows the empty state. The response itself is never read.
 */
package app.ui

import kotlin.jvm.internal.AwS165S0101000_32

class RecentMusicConsumer<T>(@JvmField val index: Int, @JvmField val controller: RecentTabController) : Consumer2 {
    public override fun accept(response: Any?) {
        TraceLogger.begin("RecentMusicTabViewV2@fd88.getRecentMusicList\$1\$2")
        // index is read as a retry count: while the state is not AVAILABLE, 0, 1 and 2 post
        // another attempt and 3 or more show the empty state.
        val retryCount = index
        // Retry up to three times while the state is not yet available
        if (FeatureFlags119.INSTANCE.getState() !== CarouselMode.AVAILABLE && retryCount < 3) {
            MainHandlerUtils.postDelayed(1000L, AwS165S0101000_32(retryCount, controller, 12))
        } else {
            val adapter: RecentMusicListAdapter? = controller.pageAdapter
            if (adapter != null) {
                adapter.setData(ArrayList())
            }
            ViewUtils5.setViewVisibility(controller.statusText, 4)
            controller.setLoadingVisible(false)
            controller.toggleEmptyState(true)
        }
        TraceLogger.end("RecentMusicTabViewV2@fd88.getRecentMusicList\$1\$2")
    }
}
