/*
 * Fetches the music list on the IO dispatcher. Back on the caller's context, it passes the
 * AI-recommend flag to the adapter, stores the list and auto-selects the current track, all
 * between trace markers.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MusicListPanel.musicListLoadCoroutine(showLoading: Boolean, forceReload: Boolean) {
    TraceUtils.begin("RecommendMusicTabViewV3@7c1b.loadMusicList$3")
    val repository = musicRepository
    val panelContext = context
    val musicList = withContext(Dispatchers.IO) {
        repository.fetchMusicList(panelContext, forceReload, showLoading)
    }
    val aiRecommendEnabled = params.supportAiRecommend.invoke()
    musicAdapter?.aiRecommendEnabled = aiRecommendEnabled
    this.setMusicList(musicList)
    autoSelectCurrentTrack()
    TraceUtils.end("RecommendMusicTabViewV3@7c1b.loadMusicList$3")
}
