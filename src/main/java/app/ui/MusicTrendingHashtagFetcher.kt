/*
 * Fetches trending hashtags for a music id and stores them in the view model; exceptions from the
 * request or the store are caught, so hashtags keep their old value.
 */
package app.ui

import com.ss.android.ugc.aweme.challenge.trending.MusicTrendingHashtagViewModel

suspend fun fetchMusicTrendingHashtags(musicId: Long, model: MusicTrendingHashtagViewModel) {
    TraceLogger.begin("MusicTrendingHashtagViewModel@f5c4.fetchMusicTrendingHashtags\$1")
    try {
        val response = MusicTrendingHashtagApiProvider.apiLazy.value.getMusicTrendingHashtags(musicId)
        try {
            // A null hashtagList also leaves the previous value in place.
            response.hashtagList?.let { list ->
                model.hashtags.value = list
            }
        } catch (e: java.lang.Exception) {
            // swallow
        }
    } catch (e: java.lang.Exception) {
        // a failed request leaves the hashtags unchanged
    }
    TraceLogger.end("MusicTrendingHashtagViewModel@f5c4.fetchMusicTrendingHashtags\$1")
}
