package app.ui

import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlinx.coroutines.delay

class AiLiveFailRetryCoroutine(private val handler: AiLiveStoryToolbarHandler) {

    suspend fun showAiLiveFailRetry() {
        TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.showAILiveFailRetry\$1")
        // The trace section is closed while suspended and reopened on resume
        TraceLogger.end("AiLiveStoryToolbarHandler@db9d.showAILiveFailRetry\$1")
        delay(250)
        TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.showAILiveFailRetry\$1")

        val failReasonMsg = handler.getEditModel().getAILivePhotoModel().getResult().failReasonMsg
        val tips = if (failReasonMsg.isNullOrEmpty()) {
            StringResolver.getString(PanelTriesType.POST_TOAST_TRY_RESTORED)
        } else {
            failReasonMsg
        }
        handler.showTuxTip(PromoteConfig(
            type = ToolbarTipType.TUX_TIP_AI_LIVE_FAIL_RETRY,
            tips = tips,
            text = "",
            disableBackgroundInteraction = false,
            adjustPointNotAll = -1L,
            position = GuideIconPosition.BELOW_ICON,
            preventOverlapView = AFwS191S0000000_15.`get$arr$`(572),
            mOnClickListener = AwS542S0100000_15(handler, 1169),
            mGuideBadge = GuideBadge.TUX_TIP,
            okText = StringResolver.getString(PanelTriesType.POST_TOAST_CTA_RETRY),
        ))
        TraceLogger.end("AiLiveStoryToolbarHandler@db9d.showAILiveFailRetry\$1")
    }
}
