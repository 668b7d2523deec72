/*
 * Tracks how long an ad landing page takes to load and sends ad_wap_stat events. reportLoadFinish
 * reports a page finishing at a given progress, and reportLoadStatus reports load, load_finish or
 * load_fail. Callers set startTime, and optionally endTime, lastUrl and the page fields, before
 * reporting. Both methods return without sending an event when timing has not started, the ad id
 * is not positive, there is no network, the duration is under 1 ms, or the URL is missing or
 * about:blank. When progress reaches 100, reportLoadFinish can call reportLoadStatus once as a
 * supplementary load_finish.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl
import org.json.JSONObject

class AdWapLoadTracker {
    /**
     * Zero means timing has not started, and both report methods then return at once.
     */
    var startTime: Long = 0
    /**
     * When positive it marks the end of the measured interval; otherwise the current time is used.
     */
    var endTime: Long = 0
    var maxDuration: Int = 999999999
    /**
     * Makes reportLoadStatus send load_fail and skip the duration checks and the cap.
     */
    var loadFailed: Boolean = false
    var finished: Boolean = false
    /**
     * Set when reportLoadFinish sends its supplementary report, so that report happens at most
     * once and reportLoadStatus picks the load_finish name.
     */
    var optimizedReported: Boolean = false
    /**
     * Set by reportLoadStatus just before it sends, so that method sends at most one event per
     * tracker, whatever the event name.
     */
    var failReported: Boolean = false
    var lastUrl: String? = null

    var pageId: String? = null
    var firstPage: Boolean = false
    /**
     * With firstPage true, pageType 1 still gives first_page 1, and any other pageType gives 0.
     */
    var pageType: Int = DEFAULT_PAGE_TYPE

    var extraData: String = ""
    var pageTag: String? = null

    fun reportLoadFinish(
        context: Context?,
        loadingUrl: String?,
        adId: Long,
        logExtra: String?,
        extraParams: JSONObject?,
        adInfo: JSONObject?,
        progress: Int,
        landingPageStyle: Int
    ) {
        // Any exception in this method is swallowed without being reported.
        try {
            // 尚未开始计时
            if (context == null || startTime == 0L) {
                return
            }

            if (adId <= 0) {
                return
            }
            // 网络未打开
            val netType = AdNetUtils.getNetworkType(context)
            if (netType == AdNetType.NONE) {
                return
            }

            // 事件参数
            val eventParams = extraParams ?: JSONObject()
            val ac = AdNetUtils.getAccessCode(netType)
            eventParams.put("ac", ac)
            val now = if (endTime <= 0) System.currentTimeMillis() else endTime

            // 使用时间
            val duration = now - startTime

            if (netType == AdNetType.WIFI) {
                // wifi模式下，duration小于1毫秒不上报
                if (duration < 1) {
                    return
                }
            } else {
                // 流量模式下，duration小于1毫秒不上报
                if (duration < 1) {
                    return
                }
            }
            // 使用时间大于0才上报
            if (duration <= 0) {
                return
            }

            // 时长最多记录90秒
            val recordDuration = duration.coerceAtMost(90000L)
            eventParams.put("duration", recordDuration)

            // 加上url
            val url = loadingUrl ?: lastUrl ?: return
            if ("about:blank" == url) {
                return
            }
            eventParams.put("is_ad_event", "1")
            eventParams.put("tag", "draw_ad")
            val extraJsonObj = adInfo ?: JSONObject()
            // The copy is taken before next_url and the other fields are added, so the
            // supplementary reportLoadStatus call gets the adInfo fields without this method's
            // additions. When adInfo is non-null, extraJsonObj is the caller's own object and is
            // changed in place.
            val cloneExtraJsonObj = JSONObject(ViewUtils5.toJsonString(extraJsonObj))
            extraJsonObj.put("next_url", url)
            // first_page信息
            val isFirstPage = firstPage && pageType != 1
            val firstPageValue = if (isFirstPage) 0 else 1
            extraJsonObj.put("first_page", firstPageValue)
            extraJsonObj.put("page_id", pageId)
            extraJsonObj.put("render_type", "h5")
            extraJsonObj.put("ix_to_externalurl", 0)
            extraJsonObj.put("pct", progress)
            extraJsonObj.put("duration", recordDuration)
            // preload_status固定为-1
            extraJsonObj.put("preload_status", -1)
            extraJsonObj.put("landing_page_style", landingPageStyle)
            extraJsonObj.put("landing_type", 2)
            eventParams.put("ad_extra_data", ViewUtils5.toJsonString(extraJsonObj))

            // 通知收益分成服务
            TalentAdRevenueShareServiceImpl.getService()?.sendRevenueShare(logExtra, extraParams)

            // 发送事件
            val e = newEvent(
                "ad_wap_stat",
                "progress_load_finish",
                adId.toString(),
                "",
                "0"
            )
            val it = eventParams.keys()
            while (it.hasNext()) {
                val key = it.next()
                e.addParam(eventParams.opt(key), key)
            }
            e.send()

            val enableProgressCheckOptimize = try {
                // The setting defaults to true, and any exception while reading it turns the
                // supplementary report off.
                SettingsManager2.getPrimaryProvider().getBoolean(31744, "load_finish_optimization", true, false)
            } catch (e: Exception) {
                false
            }
            // 进度
            val isProgressComplete = progress == 100
            if (enableProgressCheckOptimize &&
                isProgressComplete &&  // 如果到了100，又没上报loadFinish
                !finished && !optimizedReported
            ) {
                // 优化补充上报loadFinish
                endTime = System.currentTimeMillis()
                optimizedReported = true
                reportLoadStatus(
                    loadingUrl,
                    adId,
                    extraParams,
                    cloneExtraJsonObj,
                    landingPageStyle,
                    2
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 上报加载事件
     * @param loadingUrl 当前加载的url，为空时使用上次的url
     * @param adId 广告id
     * @param extraParams 额外的参数，json形式
     * @param adInfo 广告的相关信息，json形式
     * @param landingPageStyle 落地页样式
     * @param eventTime load_finish时写入的event_time
     */
    fun reportLoadStatus(
        loadingUrl: String?,
        adId: Long,
        extraParams: JSONObject?,
        adInfo: JSONObject?,
        landingPageStyle: Int,
        eventTime: Int
    ) {
        // 尚未开始计时
        if (startTime == 0L) {
            return
        }

        if (adId <= 0) {
            return
        }

        // The name starts as load and the checks below can change it: loadFailed gives load_fail,
        // and an unset endTime turns load_finish back into load.
        var eventName = "load"
        if (!finished && optimizedReported && !loadFailed) {
            eventName = "load_finish"
            // This flush runs before the network check, so it happens even when no event is sent
            // afterward.
            AdPreloadServiceAccessor.getSessionState()?.let { AdSessionReporter.flush() }
        }

        try {
            // 网络未打开
            val netType =
                AdNetUtils.getNetworkType(AppContextHolder.appContext)
            if (netType == AdNetType.NONE) {
                return
            }

            // 事件参数
            val eventParams = extraParams ?: JSONObject()
            val ac = AdNetUtils.getAccessCode(netType)
            eventParams.put("ac", ac)
            val now = if (endTime <= 0) System.currentTimeMillis() else endTime

            // 使用时间
            var duration = now - startTime
            // A failed load skips the 1 ms check and the 90 s cap, so the raw duration goes into
            // ad_extra_data.
            if (loadFailed) {
                // 如果加载失败了
                eventName = "load_fail"
            } else {
                if (endTime <= 0) {
                    eventName = "load"
                }

                if (netType == AdNetType.WIFI) {
                    // wifi模式下，duration小于1毫秒不上报
                    if (duration < 1) {
                        return
                    }
                } else {
                    // 流量模式下，duration小于1毫秒不上报
                    if (duration < 1) {
                        return
                    }
                }
                // 使用时间大于0才上报
                if (duration <= 0) {
                    return
                }
                duration = duration.coerceAtMost(90000L)
                eventParams.put("duration", duration)
            }
            // 加上url
            val url = loadingUrl ?: lastUrl ?: return
            if ("about:blank" == url) {
                return
            }
            eventParams.put("is_ad_event", "1")
            eventParams.put("tag", "draw_ad")
            val extraJsonObj = adInfo ?: JSONObject()
            extraJsonObj.put("next_url", url)
            extraJsonObj.put("page_id", pageId)

            // first_page信息
            val isFirstPage = firstPage && pageType != 1
            val firstPageValue = if (isFirstPage) 0 else 1
            extraJsonObj.put("first_page", firstPageValue)
            extraJsonObj.put("ix_to_externalurl", 0)

            extraJsonObj.put("landing_page_style", landingPageStyle)
            extraJsonObj.put("duration", duration)
            extraJsonObj.put("render_type", "h5")
            extraJsonObj.put("preload_status", -1)
            extraJsonObj.put("container_type", "bullet")

            if (TextUtils.equals(eventName, "load_finish")) {
                extraJsonObj.put("event_time", eventTime)
            }

            eventParams.put("ad_extra_data", ViewUtils5.toJsonString(extraJsonObj))
            // The payload is built first, but a second call returns here and sends nothing.
            if (failReported) {
                return
            }
            failReported = true
            // 发送事件
            val e = newEvent(
                "ad_wap_stat",
                eventName,
                adId.toString(),
                "",
                "0"
            )
            val it = eventParams.keys()
            while (it.hasNext()) {
                val key = it.next()
                e.addParam(eventParams.opt(key), key)
            }
            e.send()
        } catch (e: Exception) {
            // Exceptions are passed to ExceptionReporter instead of being thrown to the caller.
            ExceptionReporter.report(e)
        }
    }

    companion object {
        const val DEFAULT_PAGE_TYPE: Int = 0
    }
}
