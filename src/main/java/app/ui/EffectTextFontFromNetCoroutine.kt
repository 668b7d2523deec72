/*
 * Fetches font effects for a panel by wrapping the repository's callback-based fetch in a
 * suspending call, then runs FontFileExistsCoroutine for each item on the IO dispatcher. Items for
 * which that check is false are collected, and when mutable is true each one gets a load callback
 * and is appended to the text style adapter's provider, followed by one EffectProviderCallback.
 * Any Exception is swallowed, so the caller gets null on failure and the whole fetched list
 * otherwise.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun EffectTextController.getEffectTextFontFromNetCoroutine(
    panel: String,
    mutable: Boolean
): List<EffectTextFontItem>? {
    TraceSection.begin("EffectTextMgr@68cf.getEffectTextFontFromNet$2")
    // Stays null unless every step in the try block completes.
    var result: List<EffectTextFontItem>? = null
    try {
        val list: List<EffectTextFontItem> =
            suspendCancellableCoroutine { coroutine: CancellableContinuation<List<EffectTextFontItem>> ->
                textHelper.repository.fetchEffects(panel, false, false,
                    ContinuationCallback(coroutine, 4))
            }
        val sticky = ArrayList<EffectTextFontItem>()
        for (item in list) {
            // Runs one item at a time, so N items mean N sequential switches to the IO dispatcher.
            val exists = withContext(CoroutineDispatchers.io) {
                return@withContext FontFileExistsCoroutine(item)
            }
            if (!exists) {
                sticky.add(item)
            }
        }
        if (mutable) {
            for (item in sticky) {
                val adapter = getTextStyleAdapter()
                val loader = layoutHelper.value
                val provider = adapter.getProvider()
                provider.addCallback { loader.load(item, provider) }
            }
            val adapter = getTextStyleAdapter()
            (sticky.takeIf { it.isNotEmpty() })?.let {
                val provider = adapter.getProvider()
                for (element in it) {
                    if (element != null) {
                        provider.items.add(element)
                    }
                }
            }
            val provider = getTextStyleAdapter().getProvider()
            provider.addCallback(EffectProviderCallback(provider))
        }
        // Returns every fetched item, not only the ones missing a font file.
        result = list
    } catch (e: Exception) {
        //ignore
    }
    TraceSection.end("EffectTextMgr@68cf.getEffectTextFontFromNet\$2")
    return result
}
