/*
 * Maps a search event's task, action and parameters to a POI-oriented SearchEntryType, or to null
 * when no rule matches. enter_from comes from the JSON payload when there is one, else from the
 * map; previous_page is read only for follow and POI favourite tasks. Checks run in a fixed order:
 * homepage hot first, then exact enter_from page names, then the POI search and recommendation
 * actions, so an earlier match hides any later one.
 */
package app.ui

import android.text.TextUtils
import org.json.JSONObject

/**
 * 根据 enter_from、previous_page 及 POI 相关参数判断入口类型。
 */
class PoiEntryTypeResolver :
    (SearchEventTask?, String?, JSONObject?, Map<String?, Any?>?) -> SearchEntryType? {
    override fun invoke(
        task: SearchEventTask?,
        action: String?,
        payload: JSONObject?,
        params: Map<String?, Any?>?,
    ): SearchEntryType? {
        val enterFrom: String? = payload?.let { SearchEventParamExtractor.getEnterFrom(it) }
            ?: params?.let { SearchEventParamExtractor.getEnterFromMap(it) }
        var previousPage: String? = null
        if (task === SearchEventTask.FOLLOW || task === SearchEventTask.POI_FAVOURITE_CANCEL || task === SearchEventTask.POI_FAVOURITE) {
            // When payload is non-null, optString returns an empty string for a missing key, so
            // params is consulted only when payload is null.
            previousPage = payload?.optString("previous_page") ?: params?.get("previous_page") as String?
        }

        // This early exit also covers the POI action checks below: a choose_poi event with neither
        // enter_from nor previous_page yields null.
        if (enterFrom == null && previousPage == null) {
            return null
        }

        // Homepage hot wins over every other rule, whether it appears in enter_from or in
        // previous_page.
        if (
            enterFrom != null && SearchEventParamExtractor.isHomepageHot(enterFrom)
            || previousPage != null && SearchEventParamExtractor.isHomepageHot(previousPage)
        ) {
            return SearchEntryType.HOMEPAGE_HOT
        }

        if (enterFrom != null) {
            if (
                !TextUtils.isEmpty(enterFrom) && enterFrom == "search_music"
            ) {
                //创作选择音乐页
                return SearchEntryType.CREATION_SEARCH_MUSIC
            } else if (
                !TextUtils.isEmpty(enterFrom) && enterFrom == "prop_panel_search"
            ) {
                //创作选择特效页
                return SearchEntryType.CREATION_SEARCH_EFFECT
            } else if (
                !TextUtils.isEmpty(enterFrom) && enterFrom == "single_song"
            ) {
                //从单曲页进入
                return SearchEntryType.FEED_SINGLE_SONG
            } else if (
                !TextUtils.isEmpty(enterFrom) && enterFrom == "music_detail"
            ) {
                //从音乐详情页进入
                return SearchEntryType.FEED_MUSIC_DETAIL
            } else if (
                !TextUtils.isEmpty(enterFrom) && enterFrom == "prop_page"
            ) {
                //从特效详情页进入
                return SearchEntryType.FEED_EFFECT_PAGE
            } else if (
                !TextUtils.isEmpty(enterFrom) && enterFrom == "others_homepage"
            ) {
                //从个人主页进入
                return SearchEntryType.OTHERS_HOMEPAGE
            }
        }

        val isChoosePoi = action == "choose_poi"
        val isSearchPoi = action == "search_poi"
        val isSearchPoiResult = action == "search_poi_result"

        //POI 相关事件且带有搜索会话时，按 enter_method 判断是否来自 POI 搜索
        if (isChoosePoi || isSearchPoi || isSearchPoiResult) {
            // Only events inside a search session qualify here; for example, action search_poi
            // with a session id and enter_method search_poi gives CREATION_SEARCH_POI.
            if (!SearchEventParamExtractor.getParam(payload, "search_session_id", params).isNullOrEmpty()) {
                val enterMethod: String? =
                    payload?.optString("enter_method") ?: params?.get("enter_method") as String?
                if (enterMethod == "search_poi") {
                    return SearchEntryType.CREATION_SEARCH_POI
                }
            }
        }

        // Reached for choose_poi when there is no session id or enter_method was not search_poi;
        // enter_method recommend_poi then gives CREATION_RECOMMEND_POI.
        if (action == "choose_poi") {
            val enterMethod: String? =
                payload?.optString("enter_method") ?: params?.get("enter_method") as String?
            if (enterMethod == "default_search_poi" || enterMethod == "recommend_poi") {
                return SearchEntryType.CREATION_RECOMMEND_POI
            }
        }
        return null
    }
}
