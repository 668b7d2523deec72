/*
 * Handles the results of draft loading and effect lookups, with one branch per kind. Kind 0 runs
 * an emitted draft list through DraftViewModel.resolveDrafts and emits the outcome downstream.
 * Kinds 1 and 2 search an emitted SealedResult for the LiveEffect whose resourceId matches and
 * report it through an EffectCallback. When a decisive result arrives, they call
 * CoroutineScopeFactory2.cancel on the job held in subscription. Kind 1 holds the callback
 * directly, while kind 2 reaches it through a WeakReference, so a cleared reference skips the
 * callback without any error.
 */
package Y

import X.CategoryEffectList
import X.CoroutineContextHolder
import X.CoroutineScopeFactory2
import X.EffectCallback
import X.FetchEffectCategoryError
import X.FetchError
import X.FlowCollector
import X.LiveEffectPanelList
import X.SealedResult

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel

import java.lang.ref.WeakReference

/**
 * Collector whose handling is chosen by [kind]: 0 resolves drafts and forwards the result,
 * 1 and 2 look up the effect matching [resourceId] and then cancel [subscription].
 */
open class EffectResultCollector(
    @JvmField var callback: Any?,
    @JvmField var subscription: Any?,
    @JvmField var resourceId: String,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                handleDrafts(callback as FlowCollector<Any?>, value as List<*>, subscription as DraftViewModel, resourceId)
            }
            1 -> {
                handleCategoryResult(callback, subscription, resourceId, value as SealedResult?)
            }
            2 -> {
                handlePanelResult(callback, subscription, resourceId, value as SealedResult?)
            }
        }
    }

    private suspend fun handleDrafts(
        downstream: FlowCollector<Any?>,
        drafts: List<*>,
        viewModel: DraftViewModel,
        resourceId: String,
    ) {
        downstream.emit(viewModel.resolveDrafts(resourceId, drafts))
    }

    /**
     * Only results for the "multi" category count. A CategoryEffectList from another category, or
     * any unrelated result type, returns without calling cancel.
     */
    private fun handleCategoryResult(effectCallback: Any?, job: Any?, resourceId: String, it: SealedResult?) {
        if (it is CategoryEffectList) {
            if (it.category == "multi") {
                // onSuccess fires only when an effect matches. With no match the callback hears
                // nothing, but cancel is still called.
                it.effects.firstOrNull { effect: LiveEffect ->
                    effect.resourceId == resourceId
                }?.let { effect ->
                    (effectCallback as EffectCallback).onSuccess(effect)
                }
                CoroutineScopeFactory2.cancel(job as CoroutineContextHolder, null)
                return
            }
            return
        } else if (it is FetchEffectCategoryError && it.category == "multi") {
            // A fetch error for the multi category calls cancel without notifying the callback.
            CoroutineScopeFactory2.cancel(job as CoroutineContextHolder, null)
            return
        } else {
            return
        }
    }

    private fun handlePanelResult(effectCallback: Any?, job: Any?, resourceId: String, it: SealedResult?) {
        if (it is LiveEffectPanelList) {
            // Only the first panel is searched. An empty panel list or an empty first panel counts
            // as not found and reports onFail.
            if (!it.effectPanelList.isEmpty() && !ListProtector.get(it.effectPanelList, 0).effects.isEmpty()) {
                val findResult = ListProtector.get(it.effectPanelList, 0).effects.firstOrNull { effect: LiveEffect ->
                    effect.resourceId == resourceId
                }
                if (findResult == null) {
                    ((effectCallback as WeakReference<*>).get() as EffectCallback?)?.onFail()
                } else {
                    ((effectCallback as WeakReference<*>).get() as EffectCallback?)?.onSuccess(findResult)
                }
            } else {
                ((effectCallback as WeakReference<*>).get() as EffectCallback?)?.onFail()
            }
            // Cancel is called after every LiveEffectPanelList, whether or not an effect was
            // found.
            CoroutineScopeFactory2.cancel(job as CoroutineContextHolder, null)
            return
        }
        // A FetchError reports onFail and calls cancel, and any other result type is ignored.
        if (it is FetchError) {
            ((effectCallback as WeakReference<*>).get() as EffectCallback?)?.onFail()
            CoroutineScopeFactory2.cancel(job as CoroutineContextHolder, null)
        }
    }
}
