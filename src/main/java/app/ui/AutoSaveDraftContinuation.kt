/*
 * Saves a draft for a playground task, using the AIGC image as its cover when one is set.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

private suspend fun AIPlaygroundLogicComponent.autoSaveDraft(
    model: CreativeModel,
    taskId: String
) {
    val aigcParams = aigcParam
    // takeIf turns a null or empty image path into null, so createCoverFile supplies the fallback
    // cover.
    val coverPath = aigcParams?.imagePath.takeIf { !it.isNullOrEmpty() }
        ?: createCoverFile(model.creativeInfo)

    // No draft is saved without a cover; the same path also serves as the draft's input.
    if (coverPath.isEmpty()) {
        return
    }

    val draftService = PlaygroundDraftServiceLocator.getDraftService()
    draftService?.createDraft(
        taskId = taskId,
        inputUrl = coverPath,
        shootWay = sessionId,
        creativeModel = model,
        videoCoverPath = coverPath
    )
}
