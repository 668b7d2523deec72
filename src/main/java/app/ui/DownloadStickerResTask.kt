/*
 * Prepare step that asks the sticker service's resource processor to schedule downloads for this
 * event's sticker. Results are forwarded into the data as they arrive, and the processor's
 * recorded final state becomes this step's outcome.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.sticker.api.service.IStorySocialEventStickerService
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData

class DownloadStickerResTask : StorySocialEventPrepareTask(TaskKey2("download_sticker_res")) {

    override suspend fun run(payload: TaskPayload<StorySocialEventPrepareData>): TaskRunResult {
        val data = payload.value
        // A missing context fails without an error code.
        val context = data.context?.get() ?: return resultOf(data, TaskState4.FAILED, null)

        val creationId = data.creationId
        val stickerData = data.stickerData
        val service = pluggableSpi(IStorySocialEventStickerService::class.java)
            ?: return resultOf(data, TaskState4.FAILED, 130)

        val processor = service.resourceProcessor
            ?: return resultOf(data, TaskState4.FAILED, 130)

        // Only the final-result callback is supplied; the message callback is null.
        processor.buildTaskScheduler(context, creationId, stickerData, payload.scope, null) { result ->
            data.onResourceResult(result)
        }
        // True only when the processor's stored final state is SUCCESS. Any other state, including
        // a still-PENDING one, fails with 131.
        if (processor.isCancelled()) {
            return resultOf(data, TaskState4.SUCCESS, null)
        }
        return resultOf(data, TaskState4.FAILED, 131)
    }
}
