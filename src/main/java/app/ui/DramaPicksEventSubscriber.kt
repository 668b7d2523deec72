/*
 * On each bottom-bar clear-mode request, copies the shared singleton's loading flag into the view
 * model's clear-mode state, on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksVM
import org.greenrobot.eventbus.ThreadMode

class DramaPicksEventSubscriber(
    private val viewModel: DramaPicksVM
) {
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onClearModeRequest(event: BottomBarEvent2) {
        val manager = SingletonProvider.getInstance()
        // A missing singleton counts as not loading.
        val currentIsLoading = manager != null && manager.isLoading
        viewModel.setState { copy(isClearMode = currentIsLoading) }
    }
}
