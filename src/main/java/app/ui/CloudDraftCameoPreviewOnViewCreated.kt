package app.ui

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene

// Waits for the draft data, then reports the shown preview through the config's onShow callback.
suspend fun CloudDraftCameoPreviewScene.ownMethod_onViewCreated() {
    // Must complete before the draft fields below are read.
    this.prepareDraftInfo()

    val config = this.previewConfig
    val creativeModel = this.draft?.creativeModel
    // Falls back to the creative info's id, then to an empty string, so onShow never gets a null
    // id.
    val creationId = this.draft?.creationId() ?: this.creativeInfo?.getCreationId() ?: ""

    config.onShow(
        creativeModel,
        creationId,
        AIGCDraft(
            businessKey,
            true,
            draftBusinessId,
            defaultEntranceInfo.value,
            cameoDraft,
            null,
        )
    )
}
