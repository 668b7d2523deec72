/*
 * Uploads the pending history entries from the holder's store and clears the store only after the
 * upload succeeds. A save-limit model read from settings decides between one upload call and
 * batched upload. An empty store ends the run early.
 */
package app.ui

import com.ss.android.ugc.aweme.history.model.IabHistorySaveDetail
import com.ss.android.ugc.aweme.web.performance.WebHistorySaveLimitOptSwitchModel

class AdWebHistoryUploadContinuation(
    private val history: AdHistoryHolder,
    private val requestCode: Int
) {
    suspend fun invokeSuspend(): Unit {
        TraceSection.begin("AdWebHistoryManager@40b0.uploadAdWebHistory\$1")

        @Suppress("UNCHECKED_CAST")
        val pendingHistories = history.store().getAll() as ArrayList<IabHistorySaveDetail>
        // The early return closes the trace section itself, because it skips the end call at the
        // bottom.
        if (pendingHistories.isEmpty()) {
            TraceSection.end("AdWebHistoryManager@40b0.uploadAdWebHistory\$1")
            return
        }

        val defaultModel = WebHistorySaveLimitConfig.defaultModel
        // A missing or null setting falls back to the default model, so limitModel is never null
        // below.
        val limitModel =
            (SettingsManager2.getPrimaryProvider()
                .getValue(
                    WebHistorySaveLimitOptSwitchModel::class.java,
                    defaultModel,
                    "ad_history_save_limit_opt_switch",
                    true,
                ) as WebHistorySaveLimitOptSwitchModel?)
                ?: defaultModel

        // With the limit switch on, histories above the limit are uploaded in batches.
        val success =
            if (!limitModel.enableHistorySaveLimitOpt || pendingHistories.size <= limitModel.historySaveLimit) {
                // Example: with the switch on and limit 50, 40 entries take this single call and
                // 120 go to uploadInBatches; with the switch off, every count comes here.
                history.uploadHistories(requestCode, pendingHistories)
            } else {
                history.uploadInBatches(
                    pendingHistories,
                    requestCode,
                    limitModel.historySaveLimit,
                    limitModel.historySaveLimitMaxBatches,
                )
            }

        // A failed upload leaves the entries in the store for a later run.
        if (success) {
            history.store().clear()
        }

        TraceSection.end("AdWebHistoryManager@40b0.uploadAdWebHistory\$1")
    }
}
