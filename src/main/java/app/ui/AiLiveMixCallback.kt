/*
 * Bridges the mix material api's result callbacks back to AiLiveMixEditingManager, posting every
 * result to the main handler. Progress and failure are wrapped in ApplyMaterialTimeoutCallback and
 * ApplyMaterialFailCallback, each given the same manager, start time, model and callback. Success
 * reports the mix result and calls finishEditing with completeWithMaterial set to true.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

class AiLiveMixCallback(
    private val manager: AiLiveMixEditingManager,
    private val startTime: Long,
    private val creativeModel: CreativeModel,
    private val callback: ApplyMaterialCallback?
) : SuccessCallback {
    override fun onProgress(progress: Long) {
        MainHandlerUtils.post(
            ApplyMaterialTimeoutCallback(
                progress = progress,
                manager = manager,
                startTime = startTime,
                creativeModel = creativeModel,
                callback = callback
            )
        )
    }

    override fun onFailed(errorMsg: FailedMessage) {
        MainHandlerUtils.post(
            ApplyMaterialFailCallback(
                errorMsg, manager, startTime, creativeModel, callback
            )
        )

    }

    override fun onSuccess() {
        MainHandlerUtils.post {
            AigcTaskReporter.reportMixEditingResult(startTime, "success", true)
            manager.finishEditing(callback, creativeModel, true)
        }
    }
}
