package app.ui

import kotlin.jvm.internal.AFwS267S0000000_30

object FeedTaskRequestRunnable : Runnable {

    override fun run(): Unit {
        TraceLogger.begin("LiveFeedIncentiveTaskManager@fa18.requestTaskInfoByNoDataCache\$1")
        try {
            FeedIncentiveTaskManager.requestTaskInfo(
                LoadType.REQUEST,
                "next_day_no_cache_for_feed",
                "",
                AFwS267S0000000_30.`get$arr$`(407)
            )
        } catch (throwable: Throwable) {
            if (!isIgnorable(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("LiveFeedIncentiveTaskManager@fa18.requestTaskInfoByNoDataCache\$1")
    }
}
