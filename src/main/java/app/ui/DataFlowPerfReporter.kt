/*
 * Feeds conversation-list timing samples into the tracker returned by ActivityTimeStore.current().
 * From reportDataFlow it also sends the one-time performance event and starts the inbox trace.
 * setActivityStatusTime and recordVhCreate write metrics only while that tracker's reported flag
 * is false, and reportDataFlow sets the flag, so every write after it is dropped. holder lazily
 * builds a reporter instance, but all the work is done by the companion functions.
 */
package app.ui

class DataFlowPerfReporter {
    companion object {
        val holder: Lazy<DataFlowPerfReporter> = lazy { DataFlowPerfReporter() }

        fun setActivityStatusTime(timeMs: Long) {
            val tracker = ActivityTimeStore.current()
            if (!tracker.reportedFlagValue().get()) {
                tracker.metrics.activityStatusTime = timeMs
            }
        }

        fun recordVhCreate(durationMs: Long) {
            val tracker = ActivityTimeStore.current()
            if (!tracker.reportedFlagValue().get()) {
                // Durations accumulate across calls: three creations of 4, 6 and 5 ms leave
                // vhCreateDuration at 15 and vhCreateCount at 3.
                tracker.metrics.vhCreateDuration += durationMs
                tracker.metrics.vhCreateCount += 1
            }
        }

        fun reportDataFlow(timeMs: Long) {
            val tracker = ActivityTimeStore.current()
            if (!tracker.reportedFlagValue().get()) {
                tracker.metrics.userExperienceEnd = timeMs
            }

            // 上报数据流性能埋点
            val dataFlowTracker = ActivityTimeStore.current()
            if (!dataFlowTracker.reportedFlagValue().get()) {
                val metrics = dataFlowTracker.metrics
                // The flag is set on both branches, so only the first reportDataFlow call can send
                // the event. When startTime or activityStatusTime is not positive, the sample is
                // marked reported and never sent.
                if (metrics.startTime > 0 && metrics.activityStatusTime > 0) {
                    dataFlowTracker.reportedFlagValue().set(true)
                    val reportData = DataFlowPerfTracker.buildReportMap(dataFlowTracker.metrics)
                    val sender = dataFlowTracker.eventSender.value
                    val params = reportData.mapValues { it.value.toString() }
                    sender.sendEvent("dm_conversation_data_flow_performance_revamp", params)
                } else {
                    dataFlowTracker.reportedFlagValue().set(true)
                }
            }

            // 上报 InboxTracer：用户点击收件箱 -> 头像渲染、活动状态就绪
            val inboxTracker = ActivityTimeStore.current()
            val metrics = inboxTracker.metrics
            // Unlike the event above, this part ignores the reported flag. It needs the same
            // positive startTime and activityStatusTime and a tracer that passes shouldTrace.
            if (metrics.startTime > 0 && metrics.activityStatusTime > 0) {
                val inboxTracer = inboxTracker.getInboxTracer()
                if (inboxTracer != null && DataFlowPerfTracker.shouldTrace(inboxTracer)) {
                    inboxTracker.getInboxTracer()
                        ?.startTracking(DataFlowPerfTracker.buildReportMap(inboxTracker.metrics))
                        ?.apply {
                            markUserClick()
                            addTrackedTags("avatar_rendered", "activity_status_ready")
                            useLongTimeout()
                            // The click event is stamped with startTime.
                            recordEvent(inboxTracker.metrics.startTime, "user_click_inbox", null)
                        }
                }
            }
        }
    }
}
