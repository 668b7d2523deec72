/*
 * Resolves a suspended fetch to the first effect in the category keyed by the algorithm name, or
 * to null when the fetch fails or nothing matches. Either outcome releases
 * FeatureExtractionTask2's download semaphore after resuming.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlinx.coroutines.CancellableContinuation

/**
 * 按算法名查找模型，恢复协程并释放下载信号量
 */
class FetchModelListener(private val algorithmName: String, private val continuation: CancellableContinuation<Effect?>) : IFetchEffectChannelListener {
    override fun onFail(result: ExceptionResult?) {
        val logModule = EffectLogModule.logModule
        val logTag = "MIX_EDITING_FEATURE_EXTRACTION"
        val builder = StringBuilderUtils.newBuilder()
        ToolsLog.error(logModule, logTag, StringBuilderUtils.build(builder.append("fetchModel Algorithm ").append(algorithmName).append(" fail ").append(result?.msg)))
        continuation.resumeWith(Result.success(null))
        // The release comes after the resume on this path too, so a waiting fetch is unblocked
        // whether or not a model was found.
        FeatureExtractionTask2.downloadSemaphore.release()
    }

    override fun onSuccess(result: Any?) {
        val response = result as EffectChannelResponse?
        val categoryResponse = response?.categoryResponseList?.firstOrNull { it.key == algorithmName }
        val effect = categoryResponse?.totalEffects?.let { ListUtils17.pickFirst(it) }
        if (effect != null) {
            continuation.resumeWith(Result.success(effect))
            FeatureExtractionTask2.downloadSemaphore.release()
            return
        }
        // An unmatched success delegates here instead of releasing itself, so each callback
        // releases the semaphore once.
        onFail(null)
    }
}
