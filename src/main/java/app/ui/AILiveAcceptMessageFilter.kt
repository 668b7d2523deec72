/*
 * Decides whether an incoming AlveVex message is accepted, acting as a one-argument function bound
 * to an AILivePushManager. It parses the message, then rejects it when the app is in the
 * background, the business type is not ai_live_photo, a shoot page is open, or there is no server
 * task id, cached creation id or stored draft. Each rejection logs its reason and returns false.
 * When every check passes, it restores the async task status through AiLiveStatusUpdater and
 * accepts the message.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage
import com.ss.android.ugc.aweme.aigc.asynctask.TaskDetail
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import kotlin.jvm.internal.FunctionReferenceImpl

class AILiveAcceptMessageFilter(manager: AILivePushManager) :
    FunctionReferenceImpl(
        1,
        manager,
        AILivePushManager::class.java,
        "shouldAcceptMessage",
        "shouldAcceptMessage(Lcom/ss/android/ugc/aweme/alvevex/api/model/AlveVexMessage;)Z",
        0
    ),
    Function1<AlveVexMessage?, Boolean> {

    override fun invoke(current: AlveVexMessage?): Boolean {
        receiver as AILivePushManager
        ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage call")
        // A message that parseMessage cannot turn into an AILivePushMessage yields null and is
        // rejected at once.
        val parsed = AILivePushManager.parseMessage(current) ?: return false
        if (ActivityStack2.isAppBackground()) {
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage, isAppBackground")
            return false
        }
        if (parsed.businessType != "ai_live_photo") {
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage, businessType error=${parsed.businessType}")
            return false
        }
        if (ShootPageChecker.isInShootPage()) {
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage, isInShootPage")
            return false
        }
        val taskId = parsed.serverTaskId ?: run {
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage, serverTaskId=null")
            return false
        }
        // This is written inside the blockingCoroutine block and read after it returns. It stays
        // null when the cache has no entry for the task or the entry has no creation id.
        var cachedCreationId: String? = null
        try {
            // look up the creation id cached for this server task
            blockingCoroutine {
                cachedCreationId = AIGCTaskCache.INSTANCE.getCacheDbEntityByTaskId(taskId)?.creationId
            }
        } catch (e: InterruptedException) {
            ToolsLog.warn(AiAliveLogger, "AILivePhotoAlveVex", e.toString())
            return false
        }
        val creationId = cachedCreationId ?: run {
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage, creationId=null")
            return false
        }
        // Only whether a draft exists for this creation id matters here; the queried draft itself
        // is not kept.
        ServiceLocator30.instance.draftModule.draftRepository
            .queryDraft(DraftQueryParams2(CreativeInfo(creationId, 0, null), queryFromDb = true, withExtras = true)) ?: run {
                ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "shouldAcceptMessage, draft=null")
                return false
            }
        cachedCreationId?.let { id ->
            val pushMsg = AIGCPushMessage(id, taskDetails = listOf(TaskDetail(taskId)))
            val asyncManager = AsyncTaskManagerProvider.getManager()
            // Restoring is skipped when there is no manager or no task observer, but the message
            // is still accepted below.
            if (asyncManager != null && asyncManager.getTaskObserver() != null) {
                AiLiveStatusUpdater.restore(pushMsg)
            }
            ToolsLog.debug(AiAliveLogger, "AILivePhotoAlveVex", "restoreAsyncTask")
        }
        return true
    }
}
