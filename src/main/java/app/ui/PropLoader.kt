/*
 * Fetches an effect id on the IO dispatcher and stores it in the draft, setting the done flag bit
 * with value 2. If an id is already stored, the fetch is skipped.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PropLoader(private val publisher: EffectPrepareConfig) {

    suspend fun run(request: EffectRequest) {
        ToolsLog.info(LogChannel.DEFAULT, "AmeEffectPublisher", "GetEffectIdTask run")

        // 已完成，不重复需要执行
        if (publisher.effectId.isNotEmpty()) {
            ToolsLog.info(LogChannel.DEFAULT, "AmeEffectPublisher", "GetEffectIdTask, has done yet, return")
            return
        }

        // Clears flag bit 2, the id and the old result first, so a failed fetch leaves the step
        // marked undone.
        publisher.doneFlags = publisher.doneFlags and 2.inv()
        publisher.effectId = ""
        publisher.taskState.getEffectIdResult = null

        val result = withContext(Dispatchers.IO) {
            EffectIdFactory.generate()
        }.also {
            // A succeeded result with a null or empty id still counts as a failure.
            if (it.succeeded && !it.data.isNullOrEmpty()) {
                publisher.doneFlags = publisher.doneFlags or 2
                publisher.effectId = it.data ?: ""
            }
        }

        ToolsLog.info(
            LogChannel.DEFAULT,
            "AmeEffectPublisher",
            "GetEffectIdTask, success ${result.succeeded && !result.data.isNullOrEmpty()}, duration ${result.costMs}, code ${result.code}, msg ${result.message}",
        )
        // The result is stored and step 2 is reported whether or not the fetch succeeded.
        publisher.taskState.getEffectIdResult = result
        AmePublishReporter.reportPreUploadStep(publisher, request, 2)
    }
}
