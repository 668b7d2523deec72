/*
 * Runs as a Runnable that reads interaction-area visibility results for a feed cell from shared
 * holder objects and turns them into one flat JSON event. When a visibility or component error is
 * flagged, a link matching a configured skip or must-show keyword ends the check early, leaving
 * only a log message. Otherwise per-view infos are grouped by view id prefix, and failing or
 * alarming business infos add their link and type. Common and extra params are then merged in, and
 * the result goes to EventTracker, EventReporter and the monitor logger. run() wraps check() in a
 * trace segment and lets ExceptionGuard decide whether a throwable escapes.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.infra.riskapi.api.PFVisibleInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.feed.platform.monitor.infra.FeedVisibilityOptConfig
import org.json.JSONObject

/**
 * Holder values are read through .element only when check() runs, so whatever is in the holders at
 * that moment is reported. cellHolder must be a VideoViewCell, or the cast in check() throws
 * ClassCastException, which run() hands to ExceptionGuard.
 */
class FeedInteractAreaVisibleChecker(
    val visibleInfos: ValueBox<List<PFVisibleInfo>>,
    val bizInfos: ValueBox<List<Pair<PFVisibleInfo, VisibleContextInfo>>>,
    val cellHolder: FeedCell,
    val skipType: IntHolder,
    val startTime: Long,
    val visibleError: BooleanHolder,
    val compError: BooleanHolder,
    val hitRiskAlarm: BooleanHolder,
    val entryType: EntryType,
    val extraParams: Map<String, String>
) : Runnable {
    fun check() {
        val visibleInfos = visibleInfos.element
        val bizInfos = bizInfos.element
        val videoViewCell = cellHolder as VideoViewCell
        val entryType = entryType
        val extraParams = extraParams

        val skipType = skipType.element
        // Measured at execution time, so costTs includes any delay between startTime and the
        // runnable actually running.
        val costTs = System.currentTimeMillis() - startTime
        val isVisibleError = visibleError.element
        val isCompError = compError.element
        val hitRiskAlarm = hitRiskAlarm.element

        // 只有有可见性问题才会去判断是否走到最后
        if (isVisibleError || isCompError) {
            // Both helpers are plain substring tests, and any single keyword suffices: link
            // "a/b/c" hits keyword "b/". An empty keyword list never hits.
            fun hitSkip(token: String): Boolean = FeedVisibilityOptConfig.skipCompKeywordLazy.value.any { token.contains(it) }
            fun hitMustShow(token: String): Boolean = FeedVisibilityOptConfig.skipMustShowKeywordLazy.value.any { token.contains(it) }

            // 组件链路命中跳过关键词时不上报
            visibleInfos.forEach {
                if (hitSkip(it.viewLink)) {
                    CoreBaseMonitor.logger.logEvent(VisibilityMsg.NOT_CORE_COMP_ERROR)
                    // Returns from check() itself, so no event is built or sent and the finish log
                    // at the end is not written.
                    return
                }
            }
            // Only business infos are checked against the must-show keywords, and only when that
            // list is non-empty.
            if (FeedVisibilityOptConfig.skipMustShowKeywordLazy.value.isNotEmpty() && bizInfos.isNotEmpty()) {
                bizInfos.forEach {
                    if (hitMustShow(it.first.viewLink)) {
                        CoreBaseMonitor.logger.logEvent(VisibilityMsg.NOT_CORE_COMP_ERROR)
                        return
                    }
                }
            }
        }
        val fcpErrorVisibleTypeEvent = JSONObject()
        // Pre-filling these keys with empty strings keeps them present in the event even when no
        // view in a group fails. Later puts overwrite them, and version 2 adds the decision keys
        // as well.
        if (FeedVisibilityOptConfig.checkVersion() >= 1) {
            fcpErrorVisibleTypeEvent.put("right_comp_error_type", "")
            fcpErrorVisibleTypeEvent.put("right_comp_error_token", "")
            fcpErrorVisibleTypeEvent.put("info_comp_error_type", "")
            fcpErrorVisibleTypeEvent.put("info_comp_error_token", "")
            fcpErrorVisibleTypeEvent.put("interact_container_error_type", "")
            fcpErrorVisibleTypeEvent.put("interact_container_error_token", "")
        }

        if (FeedVisibilityOptConfig.checkVersion() >= 2) {
            fcpErrorVisibleTypeEvent.put("decision_comp_error_type", "")
            fcpErrorVisibleTypeEvent.put("decision_comp_error_token", "")
        }
        fcpErrorVisibleTypeEvent.put(
            "check_version",
            FeedVisibilityOptConfig.checkVersion()
        )
        fcpErrorVisibleTypeEvent.put(
            "hit_risk_alarm",
            if (hitRiskAlarm) "1" else "0"
        )
        val visibleCategories = StringBuilder()
        val errorTypes = StringBuilder()

        val errorLinks = JSONObject()
        visibleInfos.forEach {
            // An info without a viewId is dropped entirely; not even its link is recorded.
            val viewId = it.viewId ?: return@forEach
            val linkReport = it.viewLink
            fcpErrorVisibleTypeEvent.put(
                "${viewId}_link",
                linkReport
            )
            // The link was already stored above, so a view whose state string starts with the NONE
            // value still adds "<id>_link" but no error type, token or category.
            if (it.realVisble.toString().startsWith(VisibleState.NONE.value)) return@forEach
            val errorType = it.errorType
            // Branches are tested in order. "right" has no underscore, so any id beginning with
            // "right" matches the first branch. Ids that match no branch still reach the category
            // and error-type strings below. When several views share a group, the last one in the
            // list wins because put overwrites.
            when {
                viewId.startsWith("right") -> {
                    fcpErrorVisibleTypeEvent.put(
                        "right_comp_error_type",
                        errorType
                    )
                    fcpErrorVisibleTypeEvent.put(
                        "right_comp_error_token",
                        linkReport
                    )
                }
                viewId.startsWith("info_") -> {
                    fcpErrorVisibleTypeEvent.put(
                        "info_comp_error_type",
                        errorType
                    )
                    fcpErrorVisibleTypeEvent.put(
                        "info_comp_error_token",
                        linkReport
                    )
                }
                viewId.startsWith("interact_") || viewId == "cell_root" -> {
                    fcpErrorVisibleTypeEvent.put(
                        "interact_container_error_type",
                        errorType
                    )
                    fcpErrorVisibleTypeEvent.put(
                        "interact_container_error_token",
                        linkReport
                    )
                }
            }
            // Example: views "right_a" and "info_b" with types t1 and t2 give categories
            // "right_a/info_b/" and errorTypes "t1,t2,", keeping the trailing separators.
            visibleCategories.append("$viewId/")
            errorTypes.append(errorType)
            errorTypes.append(",")
        }

        // A null state yields null rather than false, so infos with no state are left out. Failing
        // business infos append to the same errorTypes string after the view types, and the last
        // one's decision and biz keys remain.
        bizInfos.filter {
            it.first.realVisble?.isValid() == false
        }.forEach {
            errorTypes.append(it.first.errorType)
            errorTypes.append(",")
            val linkReport = it.first.viewLink
            fcpErrorVisibleTypeEvent.put("decision_comp_error_type", it.first.errorType)
            fcpErrorVisibleTypeEvent.put("decision_comp_error_token", it.first.viewLink)
            fcpErrorVisibleTypeEvent.put(
                "biz_visible_link",
                it.first.viewLink
            )
            fcpErrorVisibleTypeEvent.put(
                "biz_visible_type",
                it.second.type
            )
            fcpErrorVisibleTypeEvent.put(
                "biz_extra",
                it.second.extra.toString()
            )
        }


        // This pass runs after the invalid pass, so for an info that is both invalid and alarming,
        // these values overwrite the earlier ones.
        bizInfos.filter {
            it.first.realVisble?.hitAlarm() == true
        }.forEach {
            fcpErrorVisibleTypeEvent.put(
                "biz_visible_link",
                it.first.viewLink
            )
            fcpErrorVisibleTypeEvent.put(
                "biz_visible_type",
                it.second.type
            )
            fcpErrorVisibleTypeEvent.put(
                "biz_extra",
                it.second.extra.toString()
            )
            // Because extra is nullable, the line above stores the text "null" for it. Here
            // org.json's put with a null value removes the key from errorLinks instead.
            errorLinks.put("biz_extra", it.second.extra?.toString())
        }

        val vid = videoViewCell.aweme?.aid
        fcpErrorVisibleTypeEvent.put(
            "fcp_error_visible_type_category",
            visibleCategories.toString()
        )
        fcpErrorVisibleTypeEvent.put("all_error_type_link", errorTypes.toString())
        // The same entry type value is written under two keys.
        fcpErrorVisibleTypeEvent.put("fcp_error_visible_source", entryType.value)
        fcpErrorVisibleTypeEvent.put("refer", entryType.value)
        fcpErrorVisibleTypeEvent.put("skip_type", skipType)

        fillCommonParams(
            fcpErrorVisibleTypeEvent,
            costTs,
            videoViewCell
        )

        // Extra params can overwrite any key set so far, but not the three error flags written
        // below.
        extraParams.forEach {
            fcpErrorVisibleTypeEvent.put(it.key, it.value)
        }

        val extra = JSONObject()
        // The aweme id goes only into errorLinks, and only for visibility errors. A null vid
        // leaves the key out, since org.json's put with null removes it.
        if (isVisibleError) {
            errorLinks.put("aweme_id", vid)
        }

        // fcp_error_visible_type 与 fcp_error_visible_exception 的事件公共参数一致
        fcpErrorVisibleTypeEvent.put("visible_error", if (isVisibleError) 1 else 0)
        fcpErrorVisibleTypeEvent.put("visible_error_v2", if (isVisibleError) 1 else 0)
        fcpErrorVisibleTypeEvent.put("comp_visible_error", if (isCompError) 1 else 0)

        // Takes a string-only snapshot of the event here, so any later change to the JSON would
        // not reach the tracked params.
        val params = ParamsBuilder().apply {
            fcpErrorVisibleTypeEvent.keys().forEach {
                fcpErrorVisibleTypeEvent.opt(it)?.let { v -> putString(it, v.toString()) }
            }
        }.params

        var eventName: String
        // This sampled path runs whatever the error flags are. The tracker name depends on
        // sampleMobFailLazy, while the reporter always uses the fail-ratio name.
        if (FeedVisibilityOptConfig.isMobFailSampled()) {
            eventName = if (FeedVisibilityOptConfig.sampleMobFailLazy.value) "fcp_error_visible_fail_ratio" else "fcp_error_visible_type"
            EventTracker.trackEventAll(eventName, params)
            EventReporter.report(
                "fcp_error_visible_fail_ratio",
                fcpErrorVisibleTypeEvent,
                extra,
                errorLinks
            )
        }

        // Both this path and the sampled one can fire for the same check. Here the reporter name
        // depends on the config, and the tracker always uses the exception name.
        if (isVisibleError || isCompError || hitRiskAlarm) {
            eventName = if (FeedVisibilityOptConfig.sampleMobFailLazy.value) "fcp_error_visible_exception" else "fcp_error_visible_type"
            EventReporter.report(
                eventName,
                fcpErrorVisibleTypeEvent,
                extra,
                errorLinks
            )
            EventTracker.trackEventAll("fcp_error_visible_exception", params)

            val debugService = pluggableSpi(IFeedDebugService::class.java)
            if (debugService != null) {
                videoViewCell.playerContainer?.context
                debugService.notifyVisibilityError()
            }
            // Posts the same JSON object that was reported, carrying every key written above.
            CoreBaseMonitor.logger.post(ErrorEvent(fcpErrorVisibleTypeEvent))
        }

        // Reached on every path except the early keyword returns.
        CoreBaseMonitor.logger.logEvent(VisibilityMsg.INTERACT_AREA_VISIBLE_CHECK_JOB_FINISH)
        return
    }

    /**
     * end() runs only when check() returns or the throwable is swallowed; a rethrown throwable
     * skips it.
     */
    override fun run() {
        // 以追踪段包裹任务, 异常由 ExceptionGuard 决定是否抛出
        RunnableTrace.begin("FeedInteractAreaVisibleChecker@7ad6.checkInteractAreaVisibility\$runnable\$1")
        try {
            check()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        RunnableTrace.end("FeedInteractAreaVisibleChecker@7ad6.checkInteractAreaVisibility\$runnable\$1")
    }
}
