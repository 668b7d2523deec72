/*
 * Handles refresh results for the add-feed-to-mix fragment. On an error, it keeps showing loading
 * when the flag is on and the network is down; otherwise it shows a retryable error status. On a
 * successful load, it hides the status view.
 */
package app.ui

import com.ss.android.ugc.aweme.mix.addfeed.AddFeedToMixFragment
import kotlin.jvm.internal.AwS529S0100000_2

class AddFeedToMixCallback2(
    val fragment: AddFeedToMixFragment
) : PageStateDispatcher() {
    override fun onRefreshError(e: Exception) {
        val context = fragment.context
        // A missing context counts as network available, so the offline branch is skipped and the
        // error status is shown instead.
        val isNetworkAvailable = context?.let { it2 -> NetworkUtils2.isNetworkAvailable(it2) } ?: true
        if (FeatureFlags6.isEnabled() && !isNetworkAvailable) {
            fragment.isRefreshing = true
            fragment.showLoadingStatus()
            return
        }
        fragment.getStatusView()?.let { status ->
            val config = StatusConfig()
            StatusBuilder.setupErrorStateWithRetry(config, AwS529S0100000_2(fragment, 1446))
            status.setStatus(config)
        }
        fragment.getStatusView()?.let { ViewUtils2.setVisibility(it, 0) }
    }

    override fun onRefreshLoaded(isLoadEmpty: Boolean) {
        fragment.getStatusView()?.let {
            ViewUtils2.setVisibility(
                it,
                8
            )
        }
    }

}
