/*
 * Fetches the AI music list on the IO dispatcher, then back on the caller's context either appends
 * it after the adapter's existing rows or adds it as new data, with trace markers around the work.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MusicListPanel.aiAdapterLoadCoroutine() {
    TraceUtils.begin("RecommendMusicTabViewV3@7c1b.initAIAdapter$2\$1")
    val repository = this@aiAdapterLoadCoroutine.musicRepository
    val panelContext = this@aiAdapterLoadCoroutine.context
    val musicList = withContext(Dispatchers.IO) {
        repository.fetchAiMusicList(panelContext)
    }
    this@aiAdapterLoadCoroutine.musicAdapter?.resetLoadMoreState()
    // When a list is already loaded, the current rows are copied first, so the AI rows follow
    // them.
    if (this@aiAdapterLoadCoroutine.isMusicListLoaded()) {
        val mutableList = arrayListOf<Any?>()
        mutableList.addAll(this@aiAdapterLoadCoroutine.musicAdapter?.data ?: emptyList())
        mutableList.addAll(musicList)
        this@aiAdapterLoadCoroutine.musicAdapter?.setDataAfterLoadMore(mutableList)
    } else {
        this@aiAdapterLoadCoroutine.musicAdapter?.addData(musicList)
    }
    TraceUtils.end("RecommendMusicTabViewV3@7c1b.initAIAdapter$2\$1")
}
