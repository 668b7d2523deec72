package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import java.util.concurrent.TimeUnit

/**
 * Coroutine body of AIGCOfflineProcessingViewModel.stopManager: waits the configured delay,
 * then stops the tasks of the draft component.
 */
class AigcStopManagerTask(
    val viewModel: AIGCOfflineProcessingViewModel,
) {

    suspend fun run() {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.stopManager\$2")
        // The setting is in seconds with a default of 10, so the default wait is 10000 ms.
        val millis = TimeUnit.SECONDS.toMillis(
            SettingsProvider.getPrimaryProvider()
                .getLong(31744, 10, "aigc_arch_stop_background_polling_wait_time_delay", true)
        )
        DelayHelper2.delay(millis)
        // Nothing is cancelled when asyncTaskManager is null. The empty callback ignores the
        // cancel result.
        viewModel.asyncTaskManager?.cancelTask("AIGCGenerationDraftComponent", { })
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.stopManager\$2")
    }
}
