/*
 * Waits the configured user-trigger delay, then asks the manager to try initializing the Pitaya
 * SDK, inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager
import kotlinx.coroutines.delay

/**
 * 用户触发后延迟初始化Pitaya SDK。
 *
 * TraceId: EcUgPitayaManager@a4f0.initPitayaAfterUserTrigger$1
 */
internal class InitPitayaAfterTriggerJob {
    suspend fun execute() {
        TraceSection.begin("EcUgPitayaManager@a4f0.initPitayaAfterUserTrigger\$1")
        // Seconds become milliseconds, so a setting of 3 waits 3000 ms, and zero or less returns
        // at once.
        delay(PitayaDelayHolder.delaySeconds * 1000L)
        EcUgPitayaManager.tryInitPitayaSdk()
        TraceSection.end("EcUgPitayaManager@a4f0.initPitayaAfterUserTrigger\$1")
    }
}
