package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15

class ImageEditSaveDraftAction(
    val model: VideoPublishEditModel,
    val component: ImageEditAutoSaveDraftComponent
) {
    suspend fun run() {
        TraceSection.begin("ImageEditAutoSaveDraftComponent@4f55.saveDraftInternal\$3")
        component.enableSingleImageMode()
        val draft = Publish29Enum.getInstance().draftService.getRepository().loadDraftForEdit(
            DraftConvertInput(
                model,
                PublishOptions(
                    source = if (FeatureGateNu.isEnabled() && DraftCheck.hasNleDraftData(model)) {
                        22
                    } else {
                        19
                    },
                    callerName = "ImageEditAutoSaveDraftComponent"
                ),
                isForPublish = false
            ),
            AFwS242S0000000_15.`get$arr$`(221)
        )
        component.onSaveDone(draft)
        component.enableMultiImageMode()
        TraceSection.end("ImageEditAutoSaveDraftComponent@4f55.saveDraftInternal\$3")
    }
}
