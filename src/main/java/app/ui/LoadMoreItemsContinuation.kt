package app.ui

import com.ss.android.ugc.aweme.tools.draft.DraftFragment

/**
 * 抽离自 initRecyclerView$3$loadMoreItems$1 的协程续段
 */
suspend fun loadMoreItemsContinuation(fragment: DraftFragment) {
    TraceSection.begin("DraftFragment@975a.initRecyclerView$3$loadMoreItems$1")
    // requireContext throws IllegalStateException without a context. The update is then skipped
    // and the trace still ends.
    try {
        val ctx = fragment.requireContext()
        fragment.updateDraftData("loadMoreItems", ctx)
    } catch (e: IllegalStateException) {
        // Ignored, e.g. when the fragment is no longer attached
    }
    TraceSection.end("DraftFragment@975a.initRecyclerView$3$loadMoreItems$1")
}
