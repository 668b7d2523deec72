/*
 * Keeps timing marks for a rerank pass as global mutable fields that other code stamps with
 * wall-clock milliseconds, and turns pairs of marks into stage durations for debug logs.
 * submitReRankTask sets startTime once a pass clears its gates, computeTotal stamps the end and
 * derives totalTime, and the print methods subtract marks, so their numbers mean something only
 * after the current pass has filled its marks. Nothing here resets the fields, so a mark left from
 * an earlier pass produces a stale or negative stage.
 */
package app.ui

object RerankPerfTracer {
    @JvmField
    var startTime = 0L

    @JvmField
    var clientPostEndTime = 0L

    @JvmField
    var totalTime = 0L

    @JvmField
    var taskCreateTime = 0L

    @JvmField
    var clientPreEndTime = 0L

    @JvmField
    var preStepTime = 0L

    @JvmField
    var step1Cost = 0L

    @JvmField
    var scheduleStartTime = 0L

    @JvmField
    var uiScheduleCheckTime = 0L

    @JvmField
    var genFeedListCost = 0L

    @JvmField
    var pitayaEndTime = 0L

    @JvmField
    var parseEndTime = 0L

    @JvmField
    var scheduleEndTime = 0L

    @JvmField
    var dataCheckCost = 0L

    @JvmField
    var uiDispatchTime = 0L

    @JvmField
    var step2Cost = 0L

    @JvmField
    var idleTime = 0L

    @JvmField
    var updateFeedCost = 0L

    @JvmField
    var feedTime = 0L

    @JvmField
    var sequenceNumber = 0

    // 从 client_post 与总耗时中扣除的时间
    @JvmField
    var excludedTime = 0L

    @JvmField
    var logTime = 0L

    @JvmField
    var uploadEventCost = 0L

    /**
     * Read from settings on first access and reused afterwards; it only chooses which line
     * printDetailedCost writes.
     */
    @JvmField
    val detailLogEnabled = lazy { SettingsManager.instance().getValue(PitayaDetailLog::class.java) }

    /**
     * Post stage runs from the end of the model run to the end of client post, less excludedTime;
     * e.g. pitayaEndTime 1000, clientPostEndTime 1300 and excludedTime 50 give 250 ms.
     */
    fun clientPostCost(): Long {
        return clientPostEndTime - pitayaEndTime - excludedTime
    }

    fun printCost() {
        Logger.logDebug("RerankPerfTracer", "[printCost] total=${totalTime} ms, " +
            "1(client_pre)=${clientPreEndTime - startTime} ms, " +
            "1-1(create task)=${taskCreateTime - startTime} ms, " +
            "1-2(data concat)=${clientPreEndTime - taskCreateTime} ms, " +
            "2(pitaya cost)=${pitayaEndTime - clientPreEndTime} ms, " +
            "3(client_post)=${clientPostCost()} ms, " +
            "3-1(parse result)=${parseEndTime - pitayaEndTime} ms")
    }

    fun printDetailedCost() {
        // Both branches also log total minus the UI scheduling gap; this one reports
        // genFeedListCost, while the other reports step1Cost and step2Cost as separate steps.
        if (detailLogEnabled.value) {
            Logger.logDebug("RerankPerfTracer", "[printCost] total=${totalTime} ms, " +
                "total(without schedule thread)=${totalTime - (scheduleEndTime - scheduleStartTime)} ms, " +
                "1(client_pre)=${clientPreEndTime - startTime} ms, " +
                "1-1(create task)=${taskCreateTime - startTime} ms, " +
                "1-2(data concat)=${clientPreEndTime - taskCreateTime} ms, " +
                "2(pitaya cost)=${pitayaEndTime - clientPreEndTime} ms, " +
                "3(client_post)=${clientPostCost()} ms, " +
                "3-1(parse result)=${parseEndTime - pitayaEndTime} ms, " +
                "3-2(gen feed list)=$genFeedListCost ms, " +
                "3-3(schedule to ui thread)=${scheduleEndTime - scheduleStartTime} ms, " +
                "3-4(data check)=$dataCheckCost ms, " +
                "3-5(update feed)=$updateFeedCost ms, " +
                "3-6(upload event)=$uploadEventCost ms")
        } else {
            Logger.logDebug("RerankPerfTracer", "[printCost] total=${totalTime} ms, " +
                "total(without schedule thread)=${totalTime - (scheduleEndTime - scheduleStartTime)} ms, " +
                "1(client_pre)=${clientPreEndTime - startTime} ms, " +
                "1-1(create task)=${taskCreateTime - startTime} ms, " +
                "1-2(data concat)=${clientPreEndTime - taskCreateTime} ms, " +
                "2(pitaya cost)=${pitayaEndTime - clientPreEndTime} ms, " +
                "3(client_post)=${clientPostCost()} ms, " +
                "3-1(parse result)=${parseEndTime - pitayaEndTime} ms, " +
                "3-2(step calculation 1)=$step1Cost ms, " +
                "3-3(schedule to ui thread)=${scheduleEndTime - scheduleStartTime} ms, " +
                "3-4(data check)=$dataCheckCost ms, " +
                "3-5(step calculation 2)=$step2Cost ms, " +
                "3-6(update feed)=$updateFeedCost ms, " +
                "3-7(upload event)=$uploadEventCost ms")
        }

    }

    /**
     * 记录结束时间并计算总耗时。
     */
    fun computeTotal() {
        clientPostEndTime = System.currentTimeMillis()
        // e.g. startTime 1000, clientPostEndTime 1600 and excludedTime 100 give 500, the same
        // subtraction clientPostCost applies.
        totalTime = clientPostEndTime - startTime - excludedTime
    }

}
