package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15

class ImageEditRecoverDraftAction(
    val model: VideoPublishEditModel,
    val component: ImageEditAutoSaveDraftComponent
) {
    suspend fun run() {
        TraceSection.begin("ImageEditAutoSaveDraftComponent@4f55.recoverDraft\$1\$1")
        val draft = Publish29Enum.getInstance().draftService.getRepository().loadDraftForEdit(
            DraftConvertInput(
                model,
                PublishOptions(
                    source = 20,
                    callerName = "ImageEditAutoSaveDraftComponent"
                ),
                isForPublish = false
            ),
            AFwS242S0000000_15.`get$arr$`(220)
        )
        component.onSaveDone(draft)
        TraceSection.end("ImageEditAutoSaveDraftComponent@4f55.recoverDraft\$1\$1")
    }
}
