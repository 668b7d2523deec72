/*
 * Serves live-stream features for the f_live producer. getFeatureInternal first sends any request
 * whose extra carries live_group straight to ILiveOuterService. Otherwise it dispatches on the key
 * to one of four sources: recent-session range lists, per-room preview play time, the dynamic perf
 * score, or a namespace-by-namespace dump of live features. enableProducer registers
 * LivePreviewEventListener once, and that listener fills the LiveSessionFeatureInfo entries that
 * the preview key reads back. Every request starts with code 200, which drops to 1 for unknown
 * keys and some failed range lookups.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.feature.info.LiveSessionFeatureInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

/**
 * 直播特征制造器：
 *  - 预览页播放时长 live_preview_play_time（见 [LivePreviewEventListener]）。
 *  - live_volume_decrease_cnt/increase_cnt/label/level/live_room_id/change 按 getRange 读取最近直播会话。
 *  - 带 live_group 参数时直接委托 [ILiveOuterService] 查询。
 *  - app_live_features 汇总 [ILiveOuterService] 中的全部直播特征。
 *  - live_dynamic_perf_score = [ILiveOuterService.getDynamicPerfScore]。
 */
object LiveFeatureProducer : FeatureProducer() {
    override var producerName: String = "f_live"
    /**
     * Cleared on the first enableProducer call, so the listener is added only once however often
     * enableProducer runs.
     */
    private var pendingEnable = true

    /** f_play 的特征信息缓存。 */
    val playFeatureCache = FeatureInfoCache<FeedRequestInfo>("f_play", 48)

    override fun enableProducer(feature: List<FeatureItem>) {
        if (pendingEnable) {
            pendingEnable = false
            FeatureServiceProvider.getFeatureServiceManager().addAppLogListener(LivePreviewEventListener)
        }
    }

    override fun getFeatureInternal(key: String, extra: JSONObject?, producer: String, output: ReturnCode?): Any? {
        output?.code = 200

        // 指定 live_group 时直接向直播服务查询。
        if (extra != null) {
            // Any non-null live_group skips the key switch entirely. A String is queried under
            // namespace "default"; any other type makes the whole method return null with code
            // still 200.
            extra.opt("live_group")?.let { liveGroupId ->
                if (liveGroupId is String)
                    // If pluggableSpi yields no service, the safe call makes the result null.
                    return (pluggableSpi(ILiveOuterService::class.java))?.getLiveFeature("default", liveGroupId, key)
                return null
            }
        }

        return when (key) {
            "live_room_id",
            "live_volume_change",
            "live_volume_decrease_cnt",
            "live_volume_increase_cnt",
            "live_volume_label",
            "live_volume_level" -> getRangeList(extra, key, output)

            "live_preview_play_time" -> {
                // optString never yields null, so the let always runs. The result is null only
                // when obtain finds no session or the session has no value for the key.
                extra?.optString("room_id")?.let { roomId ->
                    LiveSessionFeatureInfo.obtain(roomId)?.getFeature(key)
                }
            }

            "live_dynamic_perf_score" -> {
                val score = ServiceManager.get().getService<ILiveOuterService>(ILiveOuterService::class.java).getDynamicPerfScore()
                // An empty score string maps to the Int -1; any other string is parsed to a Float
                // by CastFloatProtector.
                if (score == "") -1 else CastFloatProtector.parseFloat(score)
            }

            "app_live_features" -> {
                // The result is keyed by namespace, then by sub-key alone, so sub-keys from
                // different groups of one namespace share one map. A later group overwrites an
                // earlier group's equal sub-key.
                val resultList = LinkedHashMap<String, Any>()
                val liveNamespaceMap = NestedCountRegistry.counters
                for ((liveNamespaceKey, liveGroupMap) in liveNamespaceMap) {
                    val liveGroupResultMap = LinkedHashMap<String, Any>()
                    for ((liveGroupKey, liveGroupSubKeyMap) in liveGroupMap) {
                        for (liveGroupSubKeyMapItem in liveGroupSubKeyMap.keys) {
                            if (liveGroupSubKeyMapItem.isEmpty())
                                continue
                            var value: Any? = (pluggableSpi(ILiveOuterService::class.java))?.getLiveFeature(liveNamespaceKey, liveGroupKey, liveGroupSubKeyMapItem)
                            if (value != null) {
                                try {
                                    if (value is String) {
                                        // A string that parses as JSON is nested as an object.
                                        // JSONObject throws on any other string, which is then
                                        // kept as plain text.
                                        value = JSONObject(value)
                                    }
                                } catch (e: Exception) {
                                    // 非 JSON 字符串保持原值
                                }
                            }
                            // Null values are left out, but a namespace whose lookups all return
                            // null still appears with an empty map.
                            value?.let {
                                liveGroupResultMap[liveGroupSubKeyMapItem] = it
                            }
                        }
                    }
                    resultList[liveNamespaceKey] = liveGroupResultMap
                }
                // The map is written to JSON text with the shared Gson instance and reparsed, so
                // the caller receives a JSONObject.
                JSONObject(GsonProtectorUtils.toJson(GsonHolder.getGson(), resultList))
            }

            else -> {
                output?.code = 1
                null
            }
        }
    }

    /**
     * Expects extra shaped as {function: "getRange", params: {range: Int}}. It returns one item
     * per session from obtainRecentInfoList, with -999.0f for any session lacking the key. For
     * example, two sessions where one has no live_volume_level give a two-item list holding
     * -999.0f in that session's slot.
     */
    private fun getRangeList(extra: JSONObject?, key: String, output: ReturnCode?): List<Any>? {
        if (extra != null && extra.opt("function") == "getRange") {
            val param = extra.opt("params")
            if (param is JSONObject) {
                // A range that is not an Int returns null at once, leaving code at 200.
                val range = param.opt("range") as? Int ?: return null

                val list = LiveSessionFeatureInfo.obtainRecentInfoList(range)
                if (list.isNotEmpty()) {
                    return list.map { item -> item.getFeature(key) ?: -999.0f }
                }
            }
        }
        // Reached when extra, function or params do not match, or when no recent sessions exist.
        output?.code = 1
        return null
    }
}
