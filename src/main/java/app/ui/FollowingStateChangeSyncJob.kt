/*
 * Waits the configured sync delay, then posts one task: the sync task when high-value fetching is
 * disabled, otherwise the check task wrapped with a fixed code. The trace section spans the delay.
 */
package app.ui

import kotlin.jvm.internal.AwS552S0100000_25

suspend fun syncFrequentUsersOnStateChange() {
    TraceLogger.begin("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$3")
    CoroutineSupport.delay((FollowingHvrConfigs.syncDelay.value as Number).toInt().toLong())
    val checkTask = FrequentUserCheckTask()
    val syncTask = FrequentUserSyncTask()
    if (!FollowingFrequentUserRepository.isHvrDataFetchEnabled()) {
        Dragger.post(UnitFunctionWrapper(syncTask))
    } else {
        Dragger.post(AwS552S0100000_25(checkTask, 1658))
    }
    TraceLogger.end("FollowingFeedAssem@e42c.listener\$2\$1\$onStateChange\$3")
}
