/*
 * Fetches one page of up to 30 chart entries for the page's enterFrom region, from cursor 0 on
 * refresh or from the page's stored cursor otherwise.
 */
package app.ui

suspend fun fetchMusicListCoroutine(controller: HotMusicRegionPage, isRefresh: Boolean): MusicListResponse {
    MethodTrace.begin("HotMusicRegionPage@ee3e.loadMusic\$1\$res\$1")
    val cursor = if (isRefresh) {
        0
    } else {
        controller.cursor
    }

    val repository: MusicChartRepository = controller.labelRepository
    val response = repository.fetchMusicChart(controller.enterFrom, cursor, 30, false)
    MethodTrace.end("HotMusicRegionPage@ee3e.loadMusic\$1\$res\$1")
    return response
}
