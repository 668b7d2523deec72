/*
 * Works like MagicApplyListener but has no request-key check and no logging. It posts start,
 * progress, error and ready events to the main thread. When the ready node is an NLETemplateModel,
 * it sends an APPLY request to the holder's executor, with MagicResultForwarder handling the
 * result.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import kotlin.jvm.internal.AwS142S0101000_7
import kotlin.jvm.internal.AwS31S1101000_7
import kotlin.jvm.internal.AwS534S0100000_7

class MagicPlainListener(
    val repo: MattingCallbackHolder,
    val slot: EffectSlot
) : TemplateListener {

    override fun onStart() {
        MainThreadExecutor3.post(AwS534S0100000_7(repo, 729))
    }

    override fun onProgress(progress: Int) {
        MainThreadExecutor3.post(AwS142S0101000_7(repo, progress, 10))
    }

    override fun onError(
        errorCode: Int,
        message: String
    ) {
        MainThreadExecutor3.post(AwS31S1101000_7(repo, errorCode, message, 3))
    }

    override fun onNodeReady(node: NLETimeSpaceNode) {
        MainThreadExecutor3.post(AwS534S0100000_7(repo, 730))
        val template = node as? NLETemplateModel
        // A node of any other type ends here after one more main-thread post; no request is made.
        if (template == null) {
            MainThreadExecutor3.post(AwS534S0100000_7(repo, 731))
            return
        }
        val request = MagicRequest(MagicAction.APPLY, slot, template)
        repo.magicExecutor.execute(request, MagicResultForwarder(repo))
    }
}
