/*
 * Wraps an effect download in a flow of progress, effect and flag triples. An effect that is
 * already ready emits a single 100 result and closes. Otherwise EffectDownloadProgressAdapter
 * receives the producer scope so it can send updates.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

internal fun downloadEffectTask(helper: EffectAssetDownloader, effect: Effect, forceUseMemoryCache: Boolean) =
    callbackFlow<ValueTriple<Int, Effect, Boolean>> {
        if (helper.effectPlatform.isEffectReady(effect)) {
            trySend(ValueTriple(100, effect, true))
            close()
        } else {
            helper.effectPlatform.downloadEffect(
                effect,
                forceUseMemoryCache,
                forceUseMemoryCache,
                true,
                EffectDownloadProgressAdapter(this)
            )
        }
        // Keeps the flow open until the ready branch or the adapter closes the channel;
        // callbackFlow fails if its block returns without this.
        awaitClose()
    }
