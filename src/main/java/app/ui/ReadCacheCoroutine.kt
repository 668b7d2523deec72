/*
 * Fills the replay list from a stored response when it holds replays; otherwise it triggers a
 * manual list refresh.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListViewModel
import alrelin.api.anchor.HighlightCollection

suspend fun readCacheCoroutine(model: LiveReplayListViewModel) {
    TraceLogger.begin("LiveReplayListViewModel@885a.readCache\$2")
    val cached = read(7, AnchorReplayInfoData::class.java, "live_reply_list_response") as AnchorReplayInfoData?
    if (cached != null && !cached.replays.isEmpty()) {
        Logger26.log("LiveReplayListViewModel", "readCacheSuccess: ${cached.replays.size}".toString())
        val items = cached.replays.map { original ->
            val fragmentList = original.anchorFragmentListResult?.fragmentList ?: ArrayList()
            val highlightCollection = original.anchorFragmentListResult?.highlightCollection ?: HighlightCollection()
            ReplayItem(original, fragmentList, highlightCollection)
        }
        model.listAddAll(items)
        // The refresh state is marked successful and carries the cached hasMore flag.
        val resultState: LoadState3<LoadingState7> = Success(LoadingState7(false, cached.hasMore))
        model.setState { copy(refreshState = resultState) }
    } else {
        Logger26.log("LiveReplayListViewModel", "readCacheFail")
        model.setState { action(153) }
        model.manualListRefresh()
    }
    TraceLogger.end("LiveReplayListViewModel@885a.readCache\$2")
}
