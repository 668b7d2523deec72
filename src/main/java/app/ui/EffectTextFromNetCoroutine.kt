/*
 * Fetches text effects for a panel through the repository's callback, suspended until it
 * completes. Items whose checkNeedsDownload is true are collected; every other item is passed,
 * with the exclude list and the controller's context, to EffectTextBeanParser on the IO
 * dispatcher. When mutable is true, the collected items get load callbacks and are appended to the
 * effect adapter's provider, and then an EffectProviderCallback is registered. Exceptions are
 * swallowed, so the result is empty on failure and otherwise holds every fetched item.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun EffectTextController.getEffectTextFromNetCoroutine(
    panel: String,
    mutable: Boolean,
    exclude: List<EffectTextFontItem>
): List<EffectTextItem> {
    TraceSection.begin("EffectTextMgr@68cf.getEffectTextFromNet$2")
    val resultList = mutableListOf<EffectTextItem>()
    try {
        val list = suspendCancellableCoroutine { coroutine: CancellableContinuation<List<EffectTextItem>> ->
            textHelper.repository.fetchEffects(panel, false, false,
                ContinuationCallback(coroutine, 5))
        }
        val sticky = ArrayList<EffectTextItem>()
        for (item in list) {
            // True only when needsDownload() is false and checkDownloaded reports the effect
            // missing, so standard or built-in items always go to the parser branch.
            if (item.checkNeedsDownload()) {
                sticky.add(item)
            } else {
                val context = this.context
                withContext(CoroutineDispatchers.io) {
                    // The value this block returns is not used by the caller.
                    return@withContext EffectTextBeanParser(item, exclude, context)
                }
            }
        }
        if (mutable) {
            for (item in sticky) {
                val adapter = getEffectAdapter()
                val loader = styleLoader.value
                val provider = adapter.getProvider()
                provider.addCallback { loader.load(item, provider) }
            }
            val adapter = getEffectAdapter()
            (sticky.takeIf { it.isNotEmpty() })?.let {
                val provider = adapter.getProvider()
                for (element in it) {
                    if (element != null) {
                        provider.items.add(element)
                    }
                }
            }
            val provider = getEffectAdapter().getProvider()
            provider.addCallback(EffectProviderCallback(provider))
        }
        // Callbacks and provider items added above stay in place even when an exception skips this
        // line.
        resultList.addAll(list)
    } catch (e: Exception) {
        //ignore
    }
    TraceSection.end("EffectTextMgr@68cf.getEffectTextFromNet\$2")
    return resultList
}
