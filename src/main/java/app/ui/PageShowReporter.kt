/*
 * Sends a game detail page's page-show telemetry once its data is prepared. It refreshes the
 * fragment's prepared status, and only while the fragment flags a pending report does it clear
 * that flag, stamp the timing fields and report. Reporting has three stages driven by the
 * fragment's view model. First comes an ad view-through navigation when the page carries a
 * view-through URL and its roi2 status isn't "1". Next, timer jobs start for touch-point-4
 * thresholds, and last a page_show event plus a click or view ROI2 event chosen by traffic type.
 * Exceptions are swallowed only when the filter says to ignore them.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment
import com.bytedance.android.livesdkapi.host.IHostAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageShowReporter(val fragment: GameDetailMixPageBaseFragment): Runnable {
    override fun run() {
        // Wraps the report in a named trace section so its duration shows up in traces.
        ULTask.beginSection("GameDetailMixPageBaseFragment@91f6.onDataPreparedStatusChanged$1")
        try {
            reportPageShow()
        } catch (t: Throwable) {
            // Filtered throwables are dropped so run returns normally; any other is rethrown out
            // of run.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t
            }
        }
        ULTask.endSection("GameDetailMixPageBaseFragment@91f6.onDataPreparedStatusChanged$1")
    }

    fun reportPageShow() {
        // Called before needsReport is read, so any change it makes to that flag is seen by the
        // check below.
        fragment.updateDataPreparedStatus()
        if (fragment.needsReport) {
            // Clearing the flag first makes the report one-shot: later runs skip everything below
            // until needsReport is set again.
            fragment.needsReport = false
            // Both stamps use elapsedRealtime, a monotonic clock, so durations measured from them
            // are unaffected by wall-clock changes.
            fragment.showStartTime = SystemClock.elapsedRealtime()
            fragment.resumeTime = SystemClock.elapsedRealtime()

            val viewModel = fragment.viewModel
            if (viewModel != null) {
                // ROI2 归因上报（进入页面）
                val status = MixDataHelper.getDataString(viewModel.getCommonData(), "roi2_status")
                // A null status is not "1", so a page without roi2_status still goes on to the
                // view-through step.
                if (status != "1") {
                    val attrInfo = viewModel.attributionInfo
                    // The safe call makes a null attributionInfo count as an empty URL, so it
                    // takes the no-op branch too.
                    if (attrInfo?.viewThroughUrl.isNullOrEmpty()) {
                        // 不是广告链路
                    } else {
                        val hostID = MixDataHelper.getDataString(viewModel.getCommonData(), "host_id")
                        val taskID = MixDataHelper.getDataString(viewModel.getCommonData(), "task_id")
                        val roomID = MixDataHelper.getDataString(viewModel.getCommonData(), "room_id")
                        val srcID = MixDataHelper.getDataString(viewModel.getCommonData(), "src_id")
                        val siteID = MixDataHelper.getDataString(viewModel.getCommonData(), "site_id")
                        // The URL is known to be non-empty here; the empty fallback only satisfies
                        // the nullable type.
                        val eventTrackingUrl = viewModel.attributionInfo?.viewThroughUrl ?: ""
                        val giId = viewModel.gameStationInfo?.idStr ?: ""
                        val pkg = viewModel.gameStationInfo?.androidPackage ?: ""
                        val name = viewModel.gameStationInfo?.name ?: ""
                        val enterFrom =
                            MixDataHelper.getDataString(
                                MixDataHelper.getCommonDataOf(viewModel.getMixPage()),
                                "enter_from_id"
                            )
                        // Arguments are positional: the second is null, the seventh an empty
                        // string and the last the constant 2, so their order must match the
                        // constructor's.
                        val eventParams = ROI2EventParams(
                            eventTrackingUrl,
                            null,
                            roomID,
                            taskID,
                            hostID,
                            giId,
                            "",
                            pkg,
                            name,
                            srcID,
                            siteID,
                            enterFrom,
                            2
                        )
                        val gamePartnershipService =
                            ServiceLocator.get(IGamePartnershipService::class.java)
                        val taskPanel = gamePartnershipService?.gameTaskPanel
                        // When the locator returns no service or the service has no panel,
                        // navigation is skipped without error.
                        taskPanel?.navigate(viewModel.context, eventParams, null)
                    }
                }
            }
            // ROI2 归因阈值上报（进入页面）
            if (viewModel != null) {
                val iHostAction =
                    ServiceLocator.get(IHostAction::class.java)
                // The whole threshold stage runs only while the host's new attribution point
                // switch is on.
                if (iHostAction.isPartnershipNewAttrPointEnable) {
                    val attrInfo = viewModel.attributionInfo
                    if (attrInfo != null) {
                        val confs = attrInfo.reportThresholdConfs
                        if (confs != null) {
                            for (
                                threshold in confs
                            ) {
                                // Only touch point 4 is handled; each matching entry replaces the
                                // stored view and click jobs, so with several matching entries the
                                // stored jobs are the last entry's.
                                if (threshold.attrTouchPoint == 4) {
                                    // A threshold of zero still starts a timer; only a negative
                                    // one disables view reporting.
                                    if (threshold.enableViewReport &&
                                        threshold.viewThresholdDuration >= 0
                                    ) {
                                        val logEvent =
                                            LiveEventFactory
                                                .createEvent(
                                                    "livesdk_gamepad_attributing" +
                                                        "_mmp_report_trace"
                                                )
                                        // putValue takes the value first and the key second, so
                                        // this sets step to begin.
                                        logEvent.putValue("begin", "step")
                                        logEvent.putValue("vta", "type")
                                        logEvent.putValue(4, "touch_point")
                                        logEvent.putValue(
                                            threshold
                                                .viewThresholdDuration,
                                            "threshold_duration"
                                        )
                                        logEvent.putOrgJsonObject(
                                            viewModel.buildLogParams()
                                        )
                                        logEvent.eventLogger()

                                        // Multiplied by 1000 before it reaches the timer task,
                                        // e.g. a threshold of 3 becomes 3000.
                                        val viewThresholdMs =
                                            threshold.viewThresholdDuration * 1000

                                        viewModel.loadJob?.LIZ(null)
                                        // The job runs on the IO dispatcher in a new scope not
                                        // bound to the fragment, and its handle is kept on the
                                        // view model so a later report can reach it.
                                        viewModel.loadJob = CoroutineScope(Dispatchers.IO).launch(
                                            block = ViewAttributionTimerTask(
                                                viewThresholdMs,
                                                threshold,
                                                viewModel
                                            )
                                        )
                                    }

                                    if (threshold.enableClickReport &&
                                        threshold.clickThresholdDuration >= 0
                                    ) {
                                        val logEvent =
                                            LiveEventFactory
                                                .createEvent(
                                                    "livesdk_gamepad_attributing" +
                                                        "_mmp_report_trace"
                                                )
                                        logEvent.putValue("begin", "step")
                                        // The type evta marks the click-threshold trace, while vta
                                        // above marks the view-threshold one.
                                        logEvent.putValue("evta", "type")
                                        logEvent.putValue(4, "touch_point")
                                        logEvent.putValue(
                                            threshold
                                                .clickThresholdDuration,
                                            "threshold_duration"
                                        )
                                        logEvent.putOrgJsonObject(
                                            viewModel.buildLogParams()
                                        )
                                        logEvent.eventLogger()

                                        val clickThresholdDuration =
                                            threshold.clickThresholdDuration * 1000
                                        viewModel.clickJob?.LIZ(null)
                                        // Mirrors the view timer: the click handle is kept
                                        // separately so the two timers run independently.
                                        viewModel.clickJob = CoroutineScope(Dispatchers.IO).launch(
                                            block = ClickAttributionTimerTask(clickThresholdDuration, threshold, viewModel)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Any missing link in this chain leaves default_tab null in the event rather than
            // failing.
            val defaultTab = viewModel?.getMixPage()?.getContentView()?.getDefaultTab()
            val defaultTabClass = defaultTab?.tabClass

            // The event is built and logged inside apply; params only holds that event afterwards.
            val params = LiveEventFactory.createEvent("livesdk_gamepad_page_show").apply {
                // The mix page's base host data is flattened into string params; with no page the
                // helper receives null.
                putAllParams(
                    ViewJsonUtils.toStringMap(
                        MixDataHelper.getBaseData(
                            viewModel?.getMixPage()?.let { MixDataHelper.getHostData(it) }
                        )
                    )
                )
                putValue("1", "enable_refactoring")
                putValue(defaultTabClass, "default_tab")
                this.eventLogger()
            }

            // Same rules as Roi2ReportUtils: traffic type "2" sends page_show_success with the
            // click flag true, "1" sends MapPageView with false, and any other type sends nothing.
            if (Roi2ReportUtils.isValidTrafficType(viewModel?.getMixPage())) {
                val logMap = Roi2ReportUtils.getLogMap(viewModel?.getMixPage())
                val pseudoAd =
                    Roi2ReportUtils.getPseudoAdData(viewModel?.getMixPage())
                if (Roi2ReportUtils.isClickTraffic(viewModel?.getMixPage())) {
                    val appAction = ServiceLocator.get(IHostAction::class.java)
                    appAction.reportROI2Event(
                        true,
                        "page_show_success",
                        logMap,
                        pseudoAd
                    )
                } else {
                    val appAction = ServiceLocator.get(IHostAction::class.java)
                    appAction.reportROI2Event(
                        false,
                        "MapPageView",
                        logMap,
                        pseudoAd
                    )
                }
            }
        }
    }
}
