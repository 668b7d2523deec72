/*
 * Handles effect download callbacks for several callers, with `kind` choosing the behaviour and
 * `host` and `extra` carrying what that behaviour needs. Kind 0 only logs. Kind 1 applies the
 * downloaded effect as a composer node on the owner's recorder. Kind 2 calls plain callbacks.
 * Kinds 3 and 4 resume a suspended coroutine with a `FetchResult`. Each branch casts `host` and
 * `extra` to its own types, so the constructor must pair `kind` with matching objects or the
 * callback throws `ClassCastException`.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.asve.recorder.effect.composer.ComposerInfo
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.ComposerNode
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class EffectFetchListener(
    var host: Any?,
    var extra: Any?,
    val kind: Int,
) : IFetchEffectListener {

    override fun onStart(effect: Effect?) {
        when (kind) {
            0 -> ALog.d("OptionSceneViewModel", "${effect?.name} start downloading")
        }
    }

    override fun onFail(effect: Effect?, e: ExceptionResult?) {
        when (kind) {
            0 -> ALog.d("OptionSceneViewModel", "fail to download: " + e!!.msg)
            2 -> (extra as (ExceptionResult?) -> Unit).invoke(e)
            // Failure resumes the continuation with the error code, message and effect; `e` must
            // be non-null here, or the `!!` throws before the coroutine is resumed.
            3 -> (extra as Continuation<Any?>).resume(
                FetchResult<Any?>(e!!.errorCode, e.msg, effect)
            )
            4 -> (extra as Continuation<Any?>).resume(
                FetchResult<Any?>(e!!.errorCode, e.msg, effect)
            )
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                ALog.d(
                    "OptionSceneViewModel",
                    "download successful: ${(host as DeferredValue?)?.effectManager()
                        ?.isEffectDownloaded(extra as Effect?)}"
                )
            }
            1 -> {
                val effect = result as Effect
                val owner = host as ComposerViewModel
                val node = extra as ComposerNode
                owner.appliedNodes.add(node)
                // The full `appliedNodes` list is sent, not only the new node, so nodes applied
                // earlier stay on the recorder.
                owner.recorder.setComposerNodes(owner.appliedNodes.map { ComposerInfo(it.effect.unzipPath, it.effect.extra ?: "") }, 20000)
                val editor = owner.recorder.composerEditor()
                // `default_value` is scaled down by 100, so a default of 80 is sent as 0.8f for
                // this node's tag.
                editor.updateNodeValue(node.default_value / 100.0f, effect.unzipPath, node.tag_name)
                editor.commit()
                // Nothing is refreshed and `onNodeApplied` is not called when `panelState` or its
                // value is null.
                owner.panelState?.value?.refresh { owner.onNodeApplied(node) }
            }
            // On success, kind 2 calls the no-argument callback in `host` and ignores `result`;
            // failures go to the callback in `extra` instead.
            2 -> (host as (() -> Unit)).invoke()
            3 -> {
                val wrapped = FetchResult(result)
                // Both branches resume with the same wrapped result. A non-null result is added to
                // the fetcher's cache first, so the cache already holds it when the coroutine
                // continues.
                if (result != null) {
                    EffectResourceFetcher.addToCache((host as EffectResourceFetcher).cache, Collections.singletonList(result))
                    (extra as Continuation<Any?>).resume(wrapped)
                } else {
                    (extra as Continuation<Any?>).resume(wrapped)
                }
            }
            4 -> {
                val wrapped = FetchResult(result)
                if (result != null) {
                    EffectResourceFetcher.addToCache((host as EffectResourceFetcher).cache, Collections.singletonList(result))
                    (extra as Continuation<Any?>).resume(wrapped)
                } else {
                    (extra as Continuation<Any?>).resume(wrapped)
                }
            }
        }
    }
}
