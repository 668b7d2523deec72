/*
 * Handles a click on an ai_live_photo AlveVex message, bound to an AILivePushManager whose
 * statusMap supplies each task's creation status and draft. Messages that fail to parse, have
 * another business type, have no task id or arrive with no current activity are ignored. Unless
 * the task is COMPLETE with a draft, the click opens the message's schema URL through SmartRouter.
 * Otherwise it clears the failure recall flag, records the entry source and launches the draft
 * editor.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to AILivePushManager.onAILiveAlveVexClick, bound to the given manager as
 * receiver. It takes one argument.
 */
class AILiveClickAction(manager: AILivePushManager) :
    FunctionReferenceImpl(
        1,
        manager,
        AILivePushManager::class.java,
        "onAILiveAlveVexClick",
        "onAILiveAlveVexClick(Lcom/ss/android/ugc/aweme/alvevex/api/model/AlveVexMessage;)V",
        0
    ),
    Function1<AlveVexMessage?, Unit> {

    override fun invoke(message: AlveVexMessage?) {
        val manager = receiver as AILivePushManager
        val parsed = AILivePushManager.parseMessage(message)?.takeIf {
            it.businessType == "ai_live_photo"
        } ?: return
        val taskId = parsed.serverTaskId ?: return
        // The host activity is passed through TuxDialogHelper.findActivity, and the click is
        // dropped when none is found.
        val activity = ActivityStack2.currentHost()?.activity
            ?.let { TuxDialogHelper.findActivity(it) } ?: return
        val entry = manager.statusMap[taskId]
        if (entry == null || entry.status != CreationStatus.COMPLETE || entry.draft == null) {
            SmartRouter.buildRoute(activity, parsed.schemaUrl).open()
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "goAILivePhotoMiddleActivity")
            return
        }
        val draft = entry.draft
        draft.creativeModel.aiLivePhotoModel.apply {
            isFailureRecall = false
            setRecallWayFromString(parsed.enterFrom)
        }
        val editDraft = entry.draft
        // The same entrance type value 13 is set on the draft and passed to the launcher.
        editDraft.entranceType = 13
        DraftEditLauncher.launch(activity, editDraft, 13, System.currentTimeMillis(), null)
        ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "editDraft")
    }
}
