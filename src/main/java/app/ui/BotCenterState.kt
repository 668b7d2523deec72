/*
 * Holds the immutable bot center screen state, updated through copy. loadingState tracks the full
 * load, recentlyItems holds the recent-items fetch, and bots pairs the selected category key with
 * its resolved bots.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.ccl.net.TakoBotCenterResponse

data class BotCenterState(
    val loadingState: LoadState3<TakoBotCenterResponse> = AsyncUninitialized,
    val hasRecentlyItems: Boolean = false,
    val shouldUpdateHint: Long = 0L,
    val recentlyItems: TakoBotCenterResponse? = null,
    val bots: Pair<String, List<TakoBotInfo>>? = null
) : ViewState {
    override fun toString(): String =
        "TakoBotCenterState(loadingState=$loadingState, hasRecentlyItems=$hasRecentlyItems, " +
            "shouldUpdateHint=$shouldUpdateHint, recentlyItems=$recentlyItems, bots=$bots)"
}
