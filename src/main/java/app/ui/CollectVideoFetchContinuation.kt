/*
 * Calls MusicCollectVideoFetcher.fetchVideos(0) between matching Tracer begin and end calls,
 * returning null instead of propagating any exception the fetch throws.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse

internal suspend fun fetchCollectVideoResponse(): CollectVideoResponse? {
    Tracer.begin("MusicCollectThemeVideoPage@6ffb.loadData\$1\$collectVideoResponse\$1")
    val response = runCatching { MusicCollectVideoFetcher.fetchVideos(0) }.getOrNull()
    Tracer.end("MusicCollectThemeVideoPage@6ffb.loadData\$1\$collectVideoResponse\$1")
    return response
}
