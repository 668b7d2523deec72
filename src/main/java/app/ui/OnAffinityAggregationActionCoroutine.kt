/*
 * Turns one incoming action map into an affinity event. It reads the name, params and per-event
 * report config, then drops the event when reporting is off or when it repeats inside the throttle
 * window. Otherwise it reports the event at once or appends it to the pending list for the manager
 * to persist or flush. Everything runs under the manager instance's monitor.
 */
package app.ui

import com.ss.android.ugc.aweme.affinity.AffinityEvent

fun onAffinityAggregationAction(map: Map<String, Any?>) {
    TraceLogger.begin("AffinityFeatureManager@ac19.onAffinityAggregationAction$1")
    CoroutineMonitor.onInvokeSuspend()
    val manager = AffinityAggregationManager.instance
    synchronized(manager) {
        // A missing or non-string event_name ends the block early; the trace is still closed at
        // the end.
        val eventName = map["event_name"] as? String ?: return@synchronized
        val eventParams = map["event_params"] as? Map<String, Any?>
        val nowSec = System.currentTimeMillis() / 1000

        val reportConfig = map["affinity_report_config"] as? Map<String, Any?>
        val limitReportTime = reportConfig?.let { it["limit_report_time"] as? Long }
        // Reporting is on unless need_report is present and false.
        val needReport = reportConfig?.let { it["need_report"] as? Boolean } ?: true
        val reportType = reportConfig?.let { it["report_type"] as? String }

        val toUid = eventParams?.let { it["to_uid"] as? String }
        if (!needReport) {
            TraceLogger.end("AffinityFeatureManager@ac19.onAffinityAggregationAction$1")
            return
        }

        // The timer is started before the throttle check, so even a dropped repeat starts it.
        AffinityAggregationManager.scheduleReport()
        // Drops repeats of the same event, user and target within limitReportTime seconds
        if (limitReportTime != null && limitReportTime > 0) {
            val dedupeKey = eventName + '_' + AccountServiceLocator.userService().curUserId + '_' + (toUid ?: "")
            val lastReportAt = AffinityAggregationManager.lastReportTimes[dedupeKey]
            // With a limit of 60 and a last time of 100, an event at 130 is dropped and one at 160
            // is accepted and recorded. A limit stored as an Int fails the Long cast, which turns
            // throttling off.
            if (lastReportAt == null || lastReportAt <= 0L || nowSec - lastReportAt >= limitReportTime) {
                AffinityAggregationManager.lastReportTimes[dedupeKey] = nowSec
            } else {
                TraceLogger.end("AffinityFeatureManager@ac19.onAffinityAggregationAction$1")
                return
            }
        }

        val currentUid = AccountServiceLocator.userService().curUserId
        val affinityEvent = AffinityEvent(eventName, currentUid, nowSec, eventParams)
        // Any other report_type, including a missing one, goes to the aggregated path.
        if (reportType == "real_time") {
            AffinityAggregationManager.reportRealTime(affinityEvent)
        } else {
            val events = AffinityAggregationManager.pendingEvents
            // When no pending list exists, the event is dropped without being persisted.
            if (events != null) {
                events.add(affinityEvent)
                "after append size: " + (AffinityAggregationManager.pendingEvents?.size)
                manager.persistEvents()
            }
        }
    }
    TraceLogger.end("AffinityFeatureManager@ac19.onAffinityAggregationAction$1")
}
