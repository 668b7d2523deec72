/*
 * Requests chart pages and per-music video lists through a lazily created API, maps the replies to
 * app models and turns request exceptions into a -1 status. fetchMusicChart checks the shared
 * promoCache first. A region's first request sends use_past_emf_music_id=false and records the
 * first promoted track's id. Later requests for that region send that id back as promo_music_id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.discovery.api.MusicChartApi
import com.ss.android.ugc.aweme.music.discovery.api.MusicChartV1Response
import com.ss.android.ugc.aweme.music.discovery.api.MusicChartVideosV1Response
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.concurrent.ConcurrentHashMap

class MusicChartRepository {
    val source: String by lazy { "creation_music_panel" }
    val api: MusicChartApi by lazy { RetrofitFactory.create(MusicChartApi::class.java) }

    suspend fun fetchMusicChart(region: String, cursor: Int, count: Int, keepUiType: Boolean): MusicListResponse {
        // Only key presence is checked, so a region whose first page had no promoted track still
        // sends use_past_emf_music_id=true, with an empty promo_music_id, afterwards.
        val hasPromoMusic = promoCache.containsKey(region)
        val response: MusicChartV1Response
        try {
            val params = LinkedHashMap<String, String>()
            params["cursor"] = cursor.toString()
            params["count"] = count.toString()
            params["scene"] = 2.toString()
            params["chart_region"] = region
            if (!hasPromoMusic) {
                params["use_past_emf_music_id"] = "false"
            } else {
                params["use_past_emf_music_id"] = "true"
                params["promo_music_id"] = promoCache[region] ?: ""
            }
            params["source"] = "creation_music_panel"
            response = api.getMusicList(params)
        } catch (e: Exception) {
            MusicLogger.error(LogTags.MUSIC, "request /tiktok/music/chart/v1/ error", e)
            // The error result has an empty list, cursor 0 and hasMore false; a region not yet
            // cached stays uncached, so the next call repeats the first-request form.
            return MusicListResponse(-1, e.message.toString(), ArrayList(), 0, false, null)
        }

        val musicModels = ArrayList<MusicModel>()
        musicModels.addAll((response.musicList ?: emptyList()).map { struct ->
            val model = (struct.musicInfo ?: Music()).convertToMusicModel()
            // A missing musicInfo becomes a default Music before conversion; unless keepUiType is
            // set, each model is forced to ui type 1.
            if (!keepUiType) {
                model.setUiType(1)
            }
            model
        })
        if (!hasPromoMusic) {
            // Remember the first music with a promotion tag; later requests for this region send it as promo_music_id
            val promoModel = musicModels.firstOrNull { !it.music?.promotionTag.isNullOrEmpty() }
            promoCache[region] = promoModel?.id?.toString() ?: ""
        }

        // Null statusCode, msg and cursor become 0, empty and 0; hasMore is true for any value
        // other than 0.
        return MusicListResponse(
            response.statusCode ?: 0,
            response.msg ?: "",
            musicModels,
            response.cursor ?: 0,
            response.hasMore != 0,
            response.logPb
        )
    }

    /**
     * Sends count 3 for one music in the given region; an exception gives status -1 with an empty
     * list, and a null video list becomes empty.
     */
    suspend fun fetchVideosByMusicId(musicId: Long, region: String): Pair<Int, List<Aweme>> {
        val response: MusicChartVideosV1Response
        try {
            val params = LinkedHashMap<String, String>()
            params["music_id"] = musicId.toString()
            params["source"] = source
            params["chart_region"] = region
            params["count"] = "3"
            response = api.getVideoListByMusicId(params)
        } catch (e: Exception) {
            MusicLogger.error(LogTags.MUSIC, "request /tiktok/music/chart/videos/v1/ error", e)
            return Pair(-1, emptyList())
        }

        return Pair(response.statusCode ?: 0, response.videos ?: emptyList())
    }

    companion object {
        @JvmField
        val promoCache = ConcurrentHashMap<String, String>()
    }
}
