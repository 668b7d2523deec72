/*
 * Builds analytics parameters for POI search and creation events and renders highlighted search
 * text. getSearchIds reads ids from a PoiSearchVM for putSearchIds to write under fixed keys.
 * fillMobParams, addVideoUnderstanding and parseStreamTime add creation context, recognition
 * results and stream timings. highlightText tints a TuxTextView. The object keeps no state.
 */
package app.ui

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiMobParam
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import com.ss.android.ugc.aweme.poi.videopublish.videounderstand.api.IPoiRecommendService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import java.util.Collections

object PoiDebugLogger {

    /**
     * Copies creation id, content type and shoot way under fixed keys, then the creation extra
     * data; a null mobParam passes null for each.
     */
    fun fillMobParams(params: MutableMap<String, String>, mobParam: PoiMobParam?) {
        MapUtils6.putIfNotNull(params, "creation_id", mobParam?.getCreationId())
        MapUtils6.putIfNotNull(params, "content_type", mobParam?.getContentType())
        MapUtils6.putIfNotNull(params, "shoot_way", mobParam?.getShootWay())
        MapUtils6.putAll(params, mobParam?.getCreationExtraData())
    }

    /**
     * Expects the order getSearchIds builds: search id, session id, log id. Null entries are
     * skipped, and the session id is written only when sessionKey is non-empty.
     */
    fun putSearchIds(params: MutableMap<String, String>, ids: Triple<String?, String?, String?>, sessionKey: String?) {
        ids.first?.let { params["search_id"] = it }
        ids.second?.takeIf { StringChecks.isNotEmpty(sessionKey) }?.let { params["search_session_id"] = it }
        ids.third?.let { params["log_id"] = it }
    }

    fun addVideoUnderstanding(target: JSONObject, source: JSONObject) {
        val creationId = source.optString("creation_id")
        val contentType = source.optString("content_type")

        // A missing recommend service is treated like an absent result, so both values are null
        // and isSuccess becomes false.
        val result = pluggableSpi(IPoiRecommendService::class.java)?.getUnderstanding(creationId) ?: (null to null)
        val (frameUri, understanding) = result
        val isSuccess = understanding?.isSuccess() ?: false

        AnalyticsHolder.eventLogger.apply {
            if (UnderstandingSwitch.isEnabled()) {
                log("request_poi_recommend", QuizCreationLogger(isSuccess, creationId, contentType))
            }
        }

        // Target gains frame_uri and the serialised result only when understanding data exists;
        // otherwise it is left unchanged.
        understanding?.data?.let { data ->
            MapUtils6.putJson(target, "frame_uri", frameUri)
            MapUtils6.putJson(target, "video_understanding_result", JsonUtils17.toJson(data))
        }
    }

    fun getSearchIds(vm: PoiSearchVM): Triple<String?, String?, String?> {
        val searchId = vm.searchId
        // The session id is the start time as text, so it is never null, unlike searchId and
        // logId.
        val sessionId = vm.searchStartTime.toString()
        val logId = vm.state.poiSearchResult?.poiSearchResult?.getLogId()
        return Triple(searchId, sessionId, logId)
    }

    fun parseStreamTime(mk: EventBuilder16?, s: String?) {
        if (s == null || s.length == 0) return

        // Malformed JSON is swallowed by runCatching, leaving the builder untouched. Each timing
        // is copied only when it is non-negative, since -1 marks a missing key.
        runCatching {
            val json = JSONObject(s)
            json.optInt("poi_server_stream_time", -1).takeIf { it >= 0 }?.let { mk?.poiServerStreamTime = it }
            json.optInt("server_stream_time", -1).takeIf { it >= 0 }?.let { mk?.serverStreamTime = it }
            json.optInt("federation_stream_time", -1).takeIf { it >= 0 }?.let { mk?.federationStreamTime = it }
            json
        }
    }

    fun highlightText(view: TuxTextView, s: String, list: List<Position>?, integer: Int?) {
        val context = view.context
        val highlighter = ServiceManager.get().getService(ISearchService::class.java).getHighlighter()
        var ss = SpannableString(s)

        if (!TextUtils.isEmpty(s)) {
            // The theme colour is used first, with ColorProvider as the fallback when it is null.
            val color = ThemeColorResolver.resolveColor(R.attr.a0u, context) ?: ColorProvider.getColor(R.attr.a0u, context)
            // A zero flag hands the positions to the search highlighter; any other value, null
            // included, tints the gaps between them.
            if (integer != null && integer == 0) {
                ss = highlighter.highlight(context, s, list)
            } else {
                val length = s.length
                // Colour the ranges of the text that lie outside the given positions
                val positions: List<Position> = if (list != null && list.isNotEmpty()) {
                    val gaps = ArrayList<Position>()
                    var start = 0
                    // Positions are sorted by begin and have inclusive ends. For example, length
                    // 10 with (2,4) and (7,7) yields gaps (0,1), (5,6) and (8,9).
                    for (position in list.sortedWith(compareBy { it.begin })) {
                        if (start < position.begin) {
                            gaps.add(Position(start, position.begin - 1))
                        }
                        start = position.end + 1
                    }
                    val last = length - 1
                    if (start <= last) {
                        gaps.add(Position(start, last))
                    }
                    gaps
                } else {
                    Collections.singletonList(Position(0, length - 1))
                }
                if (context != null && !TextUtils.isEmpty(s) && !CollectionUtils.isEmpty(positions) && positions.isNotEmpty()) {
                    for (position in positions) {
                        val begin = position.begin
                        // Turns the inclusive end into the exclusive end that setSpan takes; the
                        // bounds check drops spans that run past the text.
                        val end = position.end + 1
                        val start = Math.max(0, begin)
                        if (!TextUtils.isEmpty(ss) && start <= end && start < ss.length && end <= ss.length) {
                            val span = ForegroundColorSpan(color)
                            try {
                                ss.setSpan(span, start, end, 33)
                            } catch (e: Throwable) {
                                // an invalid range leaves the text without this span
                            }
                        }
                    }
                }
            }
        }

        view.setText(ss)
    }


}
