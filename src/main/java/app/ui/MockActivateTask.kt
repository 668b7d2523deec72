/*
 * Waits five seconds, then cancels the notification named by the effect task's key through the
 * lifecycle manager, using the shared data channel and reason code 1.
 */
package app.ui

import kotlinx.coroutines.delay

internal class MockActivateTask(private val effectTask: EffectNotifyTask) {

    internal suspend fun run() {
        TraceLogger.beginSection("LiveNotifyMockManager\$MockInstance@b14b.onActivate\$1")
        delay(5000L)
        MsgNotifyLifecycleManager.cancelWithReason(
            LiveRuntimeConfig.dataChannel,
            1,
            effectTask.effectKey
        )
        TraceLogger.endSection("LiveNotifyMockManager\$MockInstance@b14b.onActivate\$1")
    }
}
