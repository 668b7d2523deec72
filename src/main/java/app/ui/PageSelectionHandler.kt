/*
 * Handles (aid, offset) callbacks for the game-partnership panel and decides when the current
 * video has been shown long enough to send view and click attribution. All state lives in the
 * shared GamePartnershipComponent: the current aid, the session start time and two flags for the
 * reports already sent. When the aid changes, the handler resets that state and logs "begin"
 * events for touch point 1. Each call then compares the elapsed time with every threshold, and
 * once a threshold is reached it logs a trigger event, reports attribution and sets the matching
 * flag, so each report goes out at most once per aid.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.panel.live.GamePartnershipComponent
import org.json.JSONObject

/**
 * Implemented as a function type so it can be passed wherever a nullable pair callback is
 * expected; it keeps no fields besides the component.
 */
class PageSelectionHandler(
    private val component: GamePartnershipComponent,
) : (Pair<String, Float>?) -> Unit {

    override fun invoke(params: Pair<String, Float>?) {
        // A null pair does nothing at all.
        if (params != null) {
            val (aid, offset) = params

            // The page listener is created once and then kept in the component, so later calls see
            // it is non-null and don't register it again.
            if (component.pageChangeListener == null) {
                component.pageChangeListener = GamePartnershipPageListener(component)
                component.viewPagerAbility.value?.addPageChangeListener(component.pageChangeListener!!)
            }

            // A new aid starts a new viewing session: the start time is reset and both flags are
            // cleared, so the thresholds count from this moment. For example, if the session
            // starts at 10000 ms, a 3 second view threshold fires on the first call at or after
            // 13000 ms.
            if (component.currentAid != aid) {
                component.currentAid = aid
                component.enterTimeMillis = System.currentTimeMillis()
                component.viewReported = false
                component.clickReported = false

                // The begin events use the aweme the pager currently shows, not one looked up by
                // aid.
                val aweme = component.viewPagerAbility.value?.getCurrentAweme()
                if (aweme != null) {
                    val gamePartnership = aweme.contentModel?.standardBusinessModel?.gamePartnership
                    gamePartnership?.gameAttrInfo?.let {
                        // Only thresholds with attrTouchPoint 1 log begin events, and a null list
                        // logs none. One threshold can log a view begin, a click begin or both.
                        for (threshold in it.reportThreshold.orEmpty()) {
                            if (threshold.attrTouchPoint == 1) {
                                if (threshold.enableViewReport) {
                                    // "vta" marks the view begin event and carries the view
                                    // threshold duration.
                                    pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.logEvent(
                                        JSONObject().apply {
                                            put("type", "vta")
                                            put("step", "begin")
                                            put("touch_point", 1)
                                            put(
                                                "enter_from",
                                                EnterFromResolver.resolve(component.panelContext)
                                            )
                                            put("item_id", aweme.aid ?: "")
                                            put("game_id", gamePartnership.gameId.toString())
                                            put("creator_id", aweme.getAuthorUid())
                                            put("task_id", gamePartnership.publisherTaskId.toString())
                                            put("threshold_duration", threshold.viewThresholdDuration)
                                        },
                                    )
                                }
                                // "evta" marks the click begin event and carries the click
                                // threshold duration.
                                if (threshold.enableClickReport) {
                                    pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.logEvent(
                                        JSONObject().apply {
                                            put("type", "evta")
                                            put("step", "begin")
                                            put("touch_point", 1)
                                            put(
                                                "enter_from",
                                                EnterFromResolver.resolve(component.panelContext)
                                            )
                                            put("item_id", aweme.aid ?: "")
                                            put("game_id", gamePartnership.gameId.toString())
                                            put("creator_id", aweme.getAuthorUid())
                                            put("task_id", gamePartnership.publisherTaskId.toString())
                                            put("threshold_duration", threshold.clickThresholdDuration)
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Runs on every call until both flags are set, including the call that just started
            // the session. With a threshold of 0, a report can fire right away.
            if (!component.viewReported || !component.clickReported) {
                val aweme = component.viewPagerAbility.value?.getCurrentAweme()
                // Nothing is sent unless the pager's current aweme matches the aid passed in, so a
                // callback for another item does nothing here.
                if (aweme != null && aweme.aid == aid) {
                    aweme.contentModel?.standardBusinessModel?.gamePartnership?.let {
                        val publisherTaskId = it.publisherTaskId
                        // A positive publisherTaskId together with an anchor of bizGroup 1 and
                        // type 79 makes the method return early. Neither report is sent and no
                        // flag is set, so the same check runs again on the next call.
                        if (publisherTaskId != null && publisherTaskId > 0) {
                            val anchors = aweme.anchors?.filter { anchor ->
                                anchor.bizGroup == 1 && anchor.type == 79
                            }.orEmpty()
                            if (anchors.isNotEmpty()) {
                                aweme.isPseudoAd()
                                return
                            }
                        }
                    }
                    aweme.contentModel?.standardBusinessModel?.gamePartnership?.let {
                        it.gameAttrInfo?.let { gameAttrInfo ->
                            val delayMs = System.currentTimeMillis() - component.enterTimeMillis
                            val touchPoint = 1
                            // Only touch point 1 thresholds are checked. View and click are
                            // checked independently, so one can fire while the other is still
                            // waiting.
                            for (threshold in gameAttrInfo.reportThreshold) {
                                if (threshold.attrTouchPoint == touchPoint) {
                                    if (threshold.enableViewReport && !component.viewReported) {
                                        // A null or negative view duration turns the view report
                                        // off. With a duration of 5, it fires once delayMs reaches
                                        // 5000.
                                        threshold.viewThresholdDuration?.takeIf { duration -> duration >= 0 }
                                            ?.let { viewThresholdDuration ->
                                                if (delayMs >= viewThresholdDuration * 1000) {
                                                    pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.logEvent(
                                                        JSONObject().apply {
                                                            put("type", "vta")
                                                            put("step", "trigger_report")
                                                            put("touch_point", touchPoint)
                                                            put(
                                                                "enter_from",
                                                                EnterFromResolver.resolve(component.panelContext)
                                                            )
                                                            put("item_id", aweme.aid ?: "")
                                                            put("game_id", it.gameId.toString())
                                                            put("creator_id", aweme.getAuthorUid())
                                                            put("task_id", it.publisherTaskId.toString())
                                                            put(
                                                                "threshold_duration",
                                                                threshold.viewThresholdDuration
                                                            )
                                                        },
                                                    )
                                                    // 观察归因
                                                    pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.reportAttribution(
                                                        touchPoint,
                                                        1,
                                                        JSONObject().apply {
                                                            // The view attribution payload also carries the
                                                            // report URL, domain and common params from
                                                            // gameAttrInfo, with the domain and params
                                                            // defaulting to empty strings.
                                                            put("report_url", gameAttrInfo.viewThroughUrl)
                                                            put("domain", gameAttrInfo.domain.orEmpty())
                                                            put(
                                                                "common_params",
                                                                gameAttrInfo.commonParams.orEmpty()
                                                            )
                                                            put(
                                                                "enter_from",
                                                                EnterFromResolver.resolve(component.panelContext)
                                                            )
                                                            put("item_id", aweme.aid.orEmpty())
                                                            put(
                                                                "threshold_duration",
                                                                viewThresholdDuration
                                                            )
                                                            put("game_id", it.gameId.toString())
                                                            put("creator_id", aweme.getAuthorUid())
                                                            put("task_id", it.publisherTaskId.toString())
                                                        },
                                                    )
                                                    // Set after both calls are issued, and set even if
                                                    // the reporter was unavailable, so the view report
                                                    // is attempted at most once per aid.
                                                    component.viewReported = true
                                                }
                                            }
                                    }
                                    if (threshold.enableClickReport && !component.clickReported) {
                                        // Same rule as for the view report: a null or negative
                                        // click duration means the click report is never sent for
                                        // this threshold.
                                        threshold.clickThresholdDuration?.takeIf { duration -> duration >= 0 }
                                            ?.let { clickThresholdDuration ->
                                                if (delayMs >= clickThresholdDuration * 1000) {
                                                    pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.logEvent(
                                                        JSONObject().apply {
                                                            put("type", "evta")
                                                            put("step", "trigger_report")
                                                            put("touch_point", touchPoint)
                                                            put(
                                                                "enter_from",
                                                                EnterFromResolver.resolve(component.panelContext)
                                                            )
                                                            put("item_id", aweme.aid ?: "")
                                                            put("game_id", it.gameId.toString())
                                                            put("creator_id", aweme.getAuthorUid())
                                                            put("task_id", it.publisherTaskId.toString())
                                                            put(
                                                                "threshold_duration",
                                                                threshold.clickThresholdDuration
                                                            )
                                                        },
                                                    )
                                                    // 点击归因
                                                    pluggableSpi(ILiveOuterService::class.java)?.gameAttributionReporter()?.reportAttribution(
                                                        touchPoint,
                                                        2,
                                                        JSONObject().apply {
                                                            put(
                                                                "enter_from",
                                                                EnterFromResolver.resolve(component.panelContext)
                                                            )
                                                            put("item_id", aweme.aid ?: "")
                                                            put("game_id", it.gameId.toString())
                                                            put("creator_id", aweme.getAuthorUid())
                                                            put("task_id", it.publisherTaskId.toString())
                                                            put("threshold_duration", clickThresholdDuration)
                                                            // Falls back to an empty string when anchors is
                                                            // null, when pickElementOrNull yields null, or when
                                                            // its logExtra is null.
                                                            put(
                                                                "log_extra",
                                                                aweme.anchors?.pickElementOrNull()?.logExtra.orEmpty()
                                                            )
                                                        },
                                                    )
                                                    // Once set, later calls for this aid skip the click
                                                    // branch until a new aid resets the flag.
                                                    component.clickReported = true
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
