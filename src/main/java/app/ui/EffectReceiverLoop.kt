/*
 * Forwards each pair read from receiveQueue to enqueue as its two arguments until iteration ends;
 * an exception stops forwarding and is logged.
 */
package app.ui

internal suspend fun startReceiver(prefetcher: EffectPrefetcher) {
        LOGGER.begin("EffectPrefetcherComponentImplV2@7766.startReceiver\$1")
        try {
            // Suspends while the queue is empty.
            for (pair in prefetcher.receiveQueue) {
                prefetcher.enqueue(pair.first, pair.second)
            }
        } catch (e: Exception) {
            ToolsLog.error(app.LogTag5.EFFECT_PREFETCHER, "EffectPrefetcherComponentV2", "Receiver coroutine exception", e)
        }
        LOGGER.end("EffectPrefetcherComponentImplV2@7766.startReceiver\$1")
    }
