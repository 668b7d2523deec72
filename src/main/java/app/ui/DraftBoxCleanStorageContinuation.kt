/*
 * Shows the draft box clean-storage notice on the main thread when the activity is available or a
 * mock setting equals 1, all inside a trace section.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 抽离自 tryShowCleanStorageUI$1 的协程续段
 */
suspend fun draftBoxCleanStorageContinuation(
    context: Activity,
    component: DraftBoxLifecycleBinder,
) {
    TraceSection.begin("DraftBoxCleanStorageHintComponent@1396.tryShowCleanStorageUI$1")
    // Exceptions from the check or the notice are swallowed, so the trace section is still ended.
    runCatching {
        val isEnabled = when {
            ActivityStateUtils.isAvailable(context) -> true
            SettingsManager2.getPrimaryProvider().getInt(31744, 0, "draft_box_mock_show_storage_notice", true) == 1 -> true
            else -> false
        }
        if (isEnabled) {
            withContext(Dispatchers.Main) {
                showCleanStorageNotice(context, component)
            }
        }
    }
    TraceSection.end("DraftBoxCleanStorageHintComponent@1396.tryShowCleanStorageUI$1")
}
