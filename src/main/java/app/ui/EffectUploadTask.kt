/*
 * Uploads the zipped effect file with the sticker upload config from the shared pre-upload state,
 * and stores the returned key there. Each failed precondition only logs and returns, leaving the
 * state untouched. Otherwise the done flag, key and result are reset, the upload runs, and a
 * StepResult and a report are written.
 */
package app.ui

class EffectUploadTask(private val state: AmePreUploadData) {
    suspend fun runEffectUpload(effectRequest: AmeEffectPublishConfig) {
        ToolsLog.info("AmeEffectPublisher", "UploadEffectTask run")
        val uploadEffectConfig = state.authKeyConfig?.customStickerConfig
        if (uploadEffectConfig == null) {
            ToolsLog.info("AmeEffectPublisher", "UploadEffectTask, uploadEffectConfig null")
            return
        }
        if (state.zipEffectPath.isEmpty() || !LocalFile(state.zipEffectPath.removePrefix("file://")).exists()) {
            ToolsLog.info("AmeEffectPublisher", "UploadEffectTask, zipEffectPath empty or file not exits")
            return
        }
        // A stored key counts as an earlier success, so the upload is skipped while one is
        // present.
        if (state.uploadEffectKey.isNotEmpty()) {
            ToolsLog.info("AmeEffectPublisher", "UploadEffectTask, has uploadEffectKey, return")
            return
        }
        // bit 4 marks the effect upload as done
        state.preDoneFlags = state.preDoneFlags and 4.inv()
        state.uploadEffectKey = ""
        state.taskState.uploadEffectResult = null
        val zipEffectPath = state.zipEffectPath
        val filePath = if (zipEffectPath.startsWith("file://")) zipEffectPath.replace("file://", "") else zipEffectPath
        val uploadResult = DiyPropUploader.uploadEffect(filePath, uploadEffectConfig)
        val token = uploadResult.uri ?: ""
        // An upload counts as a success only with both the success flag and a non-empty uri, so a
        // success with a null uri counts as a failure.
        val isSuccess = uploadResult.isSuccess && token.isNotEmpty()
        ToolsLog.info("AmeEffectPublisher", "UploadEffectTask done, cost ${uploadResult.costMs}, isSuccess $isSuccess, code ${uploadResult.code}")
        if (isSuccess) {
            state.preDoneFlags = state.preDoneFlags or 4
            state.uploadEffectKey = token
        }
        // The step result is stored and reported with status 4 whether the upload succeeded or
        // not.
        state.taskState.uploadEffectResult = StepResult(isSuccess = isSuccess, value = uploadResult, code = uploadResult.code, costMs = uploadResult.costMs)
        AmePublishReporter.reportPreUploadStep(context = state, request = effectRequest, stepStatus = 4)
    }
}
