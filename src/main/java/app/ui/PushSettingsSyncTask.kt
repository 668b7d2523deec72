/*
 * Suspends for one second, then applies push settings through the callback with a true flag, all
 * inside a trace section.
 */
package app.ui

import java.util.concurrent.TimeUnit

class PushSettingsSyncTask(private val callback: PushSettingsCallback) {
    suspend fun syncPushSettingData() {
        TraceLogger.begin("PushSettingsManager@de9b.syncPUshSettingData\$1")
        DelayHelper2.delay(TimeUnit.SECONDS.toMillis(1))
        PushSettingsManager.applySettings(callback, true)
        TraceLogger.end("PushSettingsManager@de9b.syncPUshSettingData\$1")
    }
}
