/*
 * Starts recording only after a press has lasted 200 ms.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 按下录制：延迟 200ms 后记录按下时间
 */
class RecordOnDownCoroutine(
    private val shootComponent: ShootComponent
) {
    suspend fun recordOnDown() {
        delay(200)
        // Only a caller that finds -1 stamps the time, so a second call cannot start recording
        // twice.
        if (shootComponent.recordDownTime.compareAndSet(-1, System.currentTimeMillis())) {
            val recordSession = shootComponent.recordSession
            recordSession.recordPanelApi.setRecordPhaseMode(null)
            recordSession.started = true
            RecordStartNotifier.notifyStart()
        }
    }
}
