/*
 * Bridges an effect-channel fetch to a suspended coroutine. On success it takes the first effect
 * in the category whose key equals the algorithm name and starts the mix-editing download, whose
 * listener receives the continuation. Failure or no match logs and resumes with null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * 按算法名查找特效并下载
 */
class DownloadAlgorithmListener(private val algorithmName: String, private val continuation: CancellableContinuation<Effect?>) : IFetchEffectChannelListener {
    override fun onFail(result: ExceptionResult?) {
        val logModule = EffectLogModule.logModule
        val logTag = "MIX_EDITING_FEATURE_EXTRACTION"
        val builder = StringBuilderUtils.newBuilder()
        ToolsLog.error(logModule, logTag, StringBuilderUtils.build(builder.append("downLoadAlgorithm ").append(algorithmName).append(" fail ").append(result?.msg)))
        // Resumes with a null success rather than an exception, so the awaiting caller sees a
        // missing effect instead of a throw.
        continuation.resumeWith(Result.success(null))
    }

    override fun onSuccess(result: Any?) {
        val response = result as EffectChannelResponse?
        val categoryResponse = response?.categoryResponseList?.firstOrNull { it.key == algorithmName }
        val effect = categoryResponse?.totalEffects?.let { ListUtils17.pickFirst(it) }
        if (effect != null) {
            MixEditingEffectChannelService.getInstance().download(effect, TemplateDownloadListener2(continuation, this, 2))
            return
        }
        // A null response, no matching key or no picked effect all take the failure path with a
        // null message.
        onFail(null)
    }
}
