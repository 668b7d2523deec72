/*
 * Handles an incoming preview game-moment message. It keeps the first moment whose type the live
 * setting supports, gates it on an AI inference result that the presenter caches, and then hands
 * it to PreviewGameMomentTimeCheck on the IO dispatcher. When the time-state provider exists but
 * is not ready, the inference gate is skipped and the check runs directly. Every exit path closes
 * the trace section opened at the start, so any new return needs a matching TraceLogger.end.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.message.LivePreviewGameMomentSetting
import com.bytedance.android.livesdk.model.message.PreviewGameMomentData
import com.bytedance.android.livesdk.model.message.PreviewGameMomentMessage
import com.bytedance.android.livesdkapi.host.ILiveGameService
import kotlinx.coroutines.withContext

suspend fun onIMMessage(presenter: MomentDataHandler?, previewGameMomentMessage: PreviewGameMomentMessage?) {
    TraceLogger.begin("PreviewGameMomentPresenter@53d.onIMMessage\$1")
    // A non-null message carrying a moment list is required here.
    val momentDataList = previewGameMomentMessage?.momentDataList
    val supportedMomentDataList: MutableList<PreviewGameMomentData> = ArrayList<PreviewGameMomentData>()
    for (momentData in momentDataList!!) {
        val previewGameInfoType = momentData.previewGameInfoType
        val supportGameMomentType = LivePreviewGameMomentSetting.supportGameMomentType()
        if (supportGameMomentType.contains(previewGameInfoType)) {
            supportedMomentDataList.add(momentData)
        }
    }
    // Only the first supported moment is used. When none is supported, the presenter's cached data
    // is set to null and nothing further runs.
    val gameMomentData = ListHelper.getOrNull(0, supportedMomentDataList)
    LiveLogger.log("PreviewGameMomentAIStrategy", "onIMMessage, message: $previewGameMomentMessage")
    if (gameMomentData == null) {
        presenter!!.cachedData = null
        TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
        return
    }

    val timeStateProvider = LiveServiceLocator.getService(ILiveGameService::class.java).getTimeStateProvider()
    if (timeStateProvider == null) {
        TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
        return
    }

    if (timeStateProvider.isReady()) {
        val aiResult: Boolean?
        // The AI result is inferred once and then reused from the presenter
        if (presenter!!.aiResult == null) {
            // Before the first inference, the moment's tag id, tag name, type, event time and max
            // time are written as game-service features, but only when the provider reports itself
            // active.
            LiveLogger.log("PreviewGameMomentAIStrategy", "collectGameMomentFeature, gameMomentData: $gameMomentData")
            val timeStateProvider2 = LiveServiceLocator.getService(ILiveGameService::class.java).getTimeStateProvider()
            if (timeStateProvider2 != null && timeStateProvider2.isActive()) {
                LiveServiceLocator.getService(ILiveGameService::class.java).putFeature(gameMomentData!!.gameTagId, "g_preview_fusion_tag_id")
                LiveServiceLocator.getService(ILiveGameService::class.java).putFeature(gameMomentData!!.gameTagName, "g_preview_fusion_tag_name")
                LiveServiceLocator.getService(ILiveGameService::class.java).putFeature(gameMomentData!!.gameMomentMessageType, "g_preview_game_moment_type")
                LiveServiceLocator.getService(ILiveGameService::class.java).putFeature(gameMomentData!!.eventTime, "g_preview_game_moment_event_time")
                LiveServiceLocator.getService(ILiveGameService::class.java).putFeature(gameMomentData!!.maxTime, "g_preview_game_moment_event_max")
            }
            // Skip while another inference is still running
            if (presenter!!.inferring.get()) {
                TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
                return
            }
            // The flag is raised before infer and lowered after it, so a call that reaches the
            // check above in between returns without a second inference.
            presenter!!.inferring.set(true)
            aiResult = timeStateProvider.infer(presenter!!.gameMomentFeature)
            presenter!!.aiResult = aiResult
            LiveLogger.log("PreviewGameMomentAIStrategy", "aiInfer finish, aiResult: ${presenter!!.aiResult}")
            presenter!!.inferring.set(false)
            // A false result is cached as well, so later messages stop in the cached branch
            // without inferring again.
            if (!aiResult!!) {
                TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
                return
            }
        } else {
            LiveLogger.log("PreviewGameMomentAIStrategy", "aiInfer cache, aiResult: ${presenter!!.aiResult}")
            // Only a cached true lets the moment go on to the time check.
            aiResult = presenter!!.aiResult
            if (aiResult == null) {
                TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
                return
            }
            if (!aiResult!!) {
                TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
                return
            }
        }
    }

    val mainDispatcher = CoroutineDispatchers.mainDispatcher
    val ioDispatcher = IoDispatcher.dispatcher
    // This function resumes only after the time check finishes on the IO dispatcher, so the trace
    // section spans the check.
    withContext(ioDispatcher) {
        PreviewGameMomentTimeCheck(presenter, gameMomentData)
    }
    TraceLogger.end("PreviewGameMomentPresenter@53d.onIMMessage\$1")
}
