/*
 * Runs one monitor task per configured day, waits for them all, then trims the event store for the
 * current user, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.consume.FollowingFeedConsumeMonitorConfigModel

suspend fun consumeMonitorInit() {
    TraceSection.begin("FollowingFeedConsumeMonitorService@d6f6.initService\$1\$1")
    val days = ConsumeMonitorHelper.configLazy.value as FollowingFeedConsumeMonitorConfigModel
    // A configured count below 1 gives an empty range, so no tasks launch.
    val range = IntRange(1, days.days)
    val deferredList = range.map { day ->
        CoroutineLauncher4.launch(ConsumeMonitorHelper.scopeLazy.value as CoroutineScope2, null, null, FollowingFeedMonitorTask(day, null), 3)
    }
    AwaitAll.await(deferredList)
    // dayRange(1) ends at 23:59:59.999 yesterday, and that end is the cutoff passed on.
    val pair = ConsumeMonitorHelper.dayRange(1)
    val endTs = pair.second
    val monitor = ConsumeMonitorHelper.getMonitor()
    if (monitor != null) {
        monitor.deleteBefore(endTs, (ServiceLocator31.locate() as AccountUserServiceImpl).curUserId)
    }
    TraceSection.end("FollowingFeedConsumeMonitorService@d6f6.initService\$1\$1")
}
