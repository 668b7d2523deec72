/*
 * Follows template preparation for one apply request. When the ready node is a template, it sends
 * an APPLY request for its slot to the holder's magic executor, and MagicResultCallback delivers
 * the outcome. The holder's slMatrixTracker is captured at construction, and the work is dropped
 * if that value has since changed, so only the latest request goes on. Start, error and ready
 * events are posted to the main thread.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import kotlin.jvm.internal.AwS31S1101000_7
import kotlin.jvm.internal.AwS534S0100000_7

class MagicApplyListener(
    val repo: MattingCallbackHolder,
    val slot: EffectSlot
) : TemplateListener {

    /**
     * Snapshot of the tracker at construction; MagicResultCallback compares against the same value
     * before reporting.
     */
    val expectedKey: String = repo.slMatrixTracker

    override fun onStart() {
        // onStart, onProgress and onNodeReady throw IllegalStateException when no log service has
        // been set.
        val logService = LogServiceHolder.logService
            ?: throw IllegalStateException("Log service not initialized")
        logService.log("onStart")
        MainThreadExecutor3.post(AwS534S0100000_7(repo, 726))
    }

    override fun onProgress(progress: Int) {
        val logService = LogServiceHolder.logService
            ?: throw IllegalStateException("Log service not initialized")
        logService.log("onProgress")
    }

    override fun onError(
        errorCode: Int,
        message: String
    ) {
        MainThreadExecutor3.post(AwS31S1101000_7(repo, errorCode, message, 2))
    }

    override fun onNodeReady(node: NLETimeSpaceNode) {
        val logService = LogServiceHolder.logService
            ?: throw IllegalStateException("Log service not initialized")
        logService.log("onSuccess")
        MainThreadExecutor3.post(AwS534S0100000_7(repo, 727))
        val template = node as? NLETemplateModel
        if (template == null) {
            MainThreadExecutor3.post(AwS534S0100000_7(repo, 728))
            return
        }
        // Stop if a newer request has replaced the one this listener belongs to.
        synchronized(repo.slMatrixTracker) {
            if (repo.slMatrixTracker != expectedKey) return
        }
        val request = MagicRequest(MagicAction.APPLY, slot, template)
        repo.magicExecutor.execute(request, MagicResultCallback(repo, this))
    }
}
