/*
 * Turns an effect-category callback into a coroutine result: each callback resumes the suspended
 * caller with a FetchResult.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CategoryFetchListener(
    private val effectId: String,
    private val continuation: CancellableContinuation<FetchResult>
) : IFetchCategoryEffectListener {
    override fun onFail(result: ExceptionResult) {
        continuation.resume(FetchResult(exception = result))
    }

    override fun onSuccess(model: CategoryPageModel?) {
        // Picks the first effect whose resourceId equals effectId; a null model, an empty list or
        // no match resumes with both fields null.
        val effect = model?.categoryEffects?.effects?.firstOrNull { it.resourceId == effectId }
        continuation.resume(FetchResult(effect = effect))
    }
}
