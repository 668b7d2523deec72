/*
 * On each feed item change, reads the keyword and the music chart type and rank from the banner's
 * customized JSON. These are combined with the item id, music id and tag into a parameter map,
 * which a runnable receives on the upload executor. Other lifecycle callbacks do nothing.
 */
package app.ui

import Y.ARunnableS5S1100000_2

import com.ss.android.ugc.aweme.feed.model.Aweme

import org.json.JSONObject

/**
 * Music chart banner handler.
 */
class MusicChartBannerHandler(
    val feedContext: BannerViewModel
) : FeedBannerCallback {

    override fun onAwemeChanged(aweme: Aweme?) {
        val customizedJson = feedContext.bannerStruct?.customizedInfo
        // Missing or empty JSON leaves info null, so every chart field becomes null, yet the event
        // is still sent.
        val info = if (!customizedJson.isNullOrEmpty()) {
            JsonConverter4.toMapFromJson(JSONObject(customizedJson))
        } else null

        val keyword = info?.get("keyword") as? String
        val musicChart = (info?.get("music_chart_info") as? MutableMap<String, Any?>)
        val chartType = musicChart?.get("type") as? String
        // The rank keeps whatever type the JSON gave it and is stored through putObject rather
        // than as a string.
        val chartRank = musicChart?.get("rank")

        val params = ParamsBuilder()
        params.putSanitized("enter_group_id", aweme?.aid)
        params.putSanitized("music_id", aweme?.music?.idStr)
        params.putSanitized("search_position", feedContext.tag ?: "")
        params.putSanitized("words_source", "trending_song")
        params.putSanitized("words_content", keyword)
        params.putSanitized("music_chart_type", chartType)
        // putObject takes the value before the key, unlike putSanitized.
        params.putObject(chartRank, "music_chart_ranking")
        EventTracker43.getUploadExecutor().execute(ARunnableS5S1100000_2(params.map, 4))
    }

    override fun onShow() {}
    override fun onHide() {}
    override fun onClose() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}
    override fun onRefresh() {}
}
