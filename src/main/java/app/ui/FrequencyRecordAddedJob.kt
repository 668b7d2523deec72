/*
 * Sleeps until reportMinIntervalMs has passed since lastReportTime, then flushes records, disposes
 * any existing report timer and schedules a new report.
 */
package app.ui

import kotlinx.coroutines.delay

/** 直播消息频控 onRecordAdded：等待到计算出的时间点后刷新记录并重新调度。 */
internal suspend fun frequencyRecordAddedJob(timestamp: Long) {
    TraceLogger.begin("LiveNotifyMessageFrequencyManager@3a91.onRecordAdded\$1")
    // Example: interval 1000, last report 5000, timestamp 5300 gives 700 ms, waking at 6000; a
    // non-positive result makes delay return at once.
    val delayTime =
        (LiveNotifyMessageFrequencyManager.reportMinIntervalMs - timestamp) + LiveNotifyMessageFrequencyManager.lastReportTime
    delay(delayTime)
    LiveNotifyMessageFrequencyManager.flushRecords()
    LiveNotifyMessageFrequencyManager.reportTimerDisposable
        ?.dispose()
    LiveNotifyMessageFrequencyManager.scheduleReport()
    TraceLogger.end("LiveNotifyMessageFrequencyManager@3a91.onRecordAdded\$1")
}
