/*
 * Narrows an effect-channel fetch to one effect. It finds the category whose key matches
 * categoryKey, takes that category's first effect and starts fetching it, passing the continuation
 * on. A failure, a missing category or an empty category resumes the continuation with null
 * through the fetcher.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlinx.coroutines.CancellableContinuation

public class CategoryEffectListener2(val fetcher: AlgoInitFlag, val continuation: CancellableContinuation<Effect?>, val categoryKey: String) : IFetchEffectChannelListener {

    override fun onFail(exception: ExceptionResult?) {
        fetcher.resumeEffect(null, continuation)
    }

    override fun onSuccess(response: EffectChannelResponse?) {
        // find returns the first category with a matching key; a null response or null list also
        // yields null here.
        val firstCategory: EffectCategoryResponse? = response?.categoryResponseList?.find { category ->
            category.key == categoryKey
        }
        val first = firstCategory?.totalEffects?.firstOrNull()
        if (first != null) {
            // The continuation is handed on, not resumed here, and this listener is passed along
            // with it.
            EffectRepository10.instance().fetchEffect(first, EffectFetchListener(fetcher, continuation, this))
        } else {
            fetcher.resumeEffect(null, continuation)
        }
    }
}
