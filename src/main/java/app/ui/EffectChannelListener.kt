/*
 * Adapts the effect manager's channel-fetch callbacks to several consumers, and branch decides how
 * callback is cast and signalled. Branches 0, 1, 2, 5 and 6 resume a coroutine continuation.
 * Branches 3 and 4 register each category effect with FontStyleCache. Branch 3 then reports the
 * font-style data to an optional lambda, and branch 4 sends it to a ResolveEmitter. onSuccess and
 * onFail use the same branch numbers, so callback must have the right type for its branch on both
 * paths. Branches 5 and 6 can pass the continuation to an EffectFetchCallback instead of resuming
 * it here.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.isActive

/**
 * callback is cast separately in each branch. If its type does not match the branch, a
 * ClassCastException is thrown when the listener fires. Branches outside 0 to 6 ignore both
 * success and failure.
 */
class EffectChannelListener(var callback: Any?, val branch: Int) :
    IFetchEffectChannelListener {

    /**
     * The Long argument is unused; the PendingCallback becomes callback.
     */
    constructor(ignored: Long, callback: PendingCallback, branch: Int) : this(callback, branch)

    override fun onSuccess(o: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 returns without resuming once the waiting coroutine's context is no
                // longer active.
                val response = o as EffectChannelResponse?
                if (!(callback as Continuation<*>).context.isActive) return
                val effects = response?.allCategoryEffects
                // A null response or an empty list is reported as an exception rather than as an
                // empty result.
                if (effects != null && effects.isNotEmpty()) {
                    (callback as Continuation<Any?>).resume(effects)
                } else {
                    (callback as Continuation<Any?>).resumeWithException(
                        Throwable("watermark panel empty")
                    )
                }
            }
            // Branches 1 and 2 behave the same. A missing response resumes with an empty list,
            // never an exception, and onFail does the same.
            1 -> {
                val response = o as EffectChannelResponse?
                (callback as CancellableContinuation<Any?>).resume(
                    response?.allCategoryEffects ?: emptyList<Effect>())
            }
            2 -> {
                val response = o as EffectChannelResponse?
                (callback as CancellableContinuation<Any?>).resume(
                    response?.allCategoryEffects ?: emptyList<Effect>())
            }
            3 -> {
                val response = o as EffectChannelResponse?
                for (effect in FontStyleCache.getCategoryEffects(response)) {
                    FontStyleCache.registerEffectFont(effect)
                }
                // The cache is filled even when the lambda is null.
                val onTabsLoaded = callback as ((Map<String, Effect>) -> Unit)?
                if (onTabsLoaded != null) {
                    onTabsLoaded(FontStyleCache.getFontStyleData())
                }
                // Only the first category that has not been loaded yet triggers a request
                for (category in FontStyleCache.fontStyleDataMap.keys) {
                    // A category is skipped if it has a non-null loaded entry. At most one
                    // addSection request is made per callback. None is made when every category is
                    // loaded or no editor exists.
                    if (FontStyleCache.fontStyleLoadedMap[category] != null) {
                        continue
                    }
                    val multiCanvas = ServiceLocator.getService(IHostMultiCanvas::class.java)
                    val editor = multiCanvas.getEditor()
                    editor?.addSection("text_header", true, EffectChannelFetchCallback())
                    return
                }
            }
            // Registers every effect in the response with FontStyleCache, then emits
            // getFontStyleData(). A failure goes to onError with the result's exception.
            4 -> {
                val response = o as EffectChannelResponse?
                for (effect in FontStyleCache.getCategoryEffects(response)) {
                    FontStyleCache.registerEffectFont(effect)
                }
                (callback as ResolveEmitter<Any?>).onSuccess(FontStyleCache.getFontStyleData())
            }
            5 -> {
                val response = o as EffectChannelResponse?
                val categoryResponseList = response?.categoryResponseList
                if (categoryResponseList != null) {
                    val targetCategory = categoryResponseList.firstOrNull {
                        // The card-style setting is read again for each category checked. A value
                        // of 2 selects "music_card_style_2"; any other value selects
                        // "music_card_style_1".
                        val cardStyle = SettingsManager.getInstance().getInt(31744, 1, "music_share_story_music_card_style", true)
                        val categoryKey = if (cardStyle == 2) "music_card_style_2" else "music_card_style_1"
                        it.key == categoryKey
                    }
                    val totalEffects = targetCategory?.totalEffects
                    if (totalEffects != null) {
                        val effect = totalEffects.firstOrNull()
                        if (effect != null) {
                            val effectApi = EffectRepository.getEffectApi()
                            // Returning here skips the onFail call below, so this listener does
                            // not resume the continuation itself.
                            effectApi.fetchEffectSummary(effect, EffectFetchCallback(callback as CancellableContinuation<*>, 4))
                            return
                        }
                    }
                }
                // Each missing link ends in onFail(null), which resumes with null: no category
                // list, no matching key, or no effects in the category.
                onFail(null)
            }
            6 -> {
                val response = o as EffectChannelResponse?
                System.currentTimeMillis()
                val firstEffect = response?.all_category_effects?.firstOrNull()
                if (firstEffect != null) {
                    val effectManager = ServiceRegistry.effectManager
                    // A first effect that is already available is returned at once. Otherwise its
                    // summary is fetched, and the continuation goes to EffectFetchCallback with
                    // mode 5.
                    if ((effectManager.value as EffectChecker).isEffectAvailable(firstEffect)) {
                        val cont = callback as Continuation<Result<Effect?>>
                        cont.resume(Result.success(firstEffect))
                    } else {
                        val effectApi = effectManager.value as EffectFetcher
                        effectApi.fetchEffectSummary(firstEffect, EffectFetchCallback(callback as Continuation<*>, 5))
                    }
                } else {
                    val cont = callback as Continuation<Result<Effect?>>
                    // Having no effects is a success with a null value, which is distinct from a
                    // failure.
                    cont.resume(Result.success(null))
                }
            }
        }
    }

    override fun onFail(result: ExceptionResult?) {
        when (branch) {
            0 -> {
                val cont = callback as Continuation<Any?>
                if (!cont.context.isActive) return
                // The fetch exception, when present, becomes the cause of the thrown Throwable. As
                // in onSuccess, an inactive context means the continuation is not resumed.
                cont.resumeWithException(Throwable("request watermark panel failed", result?.getException()))
            }
            1 -> (callback as CancellableContinuation<List<Effect>?>).resume(emptyList())
            2 -> (callback as CancellableContinuation<List<Effect>?>).resume(emptyList())
            // Branch 3 ignores failure, so the tab lambda is not called.
            3 -> { /* empty */ }
            4 -> (callback as ResolveEmitter<Any?>).onError(result!!.getException())
            // Branch 5 failure resumes with null, the same as the no-match path in onSuccess.
            5 -> (callback as CancellableContinuation<Any?>).resume(null)
            6 -> {
                // A missing exception is replaced, so Result.failure always receives a Throwable.
                val exception = result?.getException() ?: RuntimeException("unknown error")
                (callback as Continuation<Result<Effect?>>).resume(Result.failure(exception))
            }
        }
    }
}
