package app.ui

import java.util.concurrent.CancellationException

/**
 * Drains the shared channel and prefetches each URL; failures other than
 * cancellation are ignored so one bad URL does not stop the worker.
 */
suspend fun CoroutineScope2.PrefetchWorker(channel: ChannelReceiver<String>, component: FullWidthEffectCarouselComponent) {
    TraceSection.begin("IconPrefetchManager@1448.prefetchUrls\$2\$1\$1")
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        val url = iterator.next()
        // Stops between URLs once cancelled, since runCatching below catches everything.
        CoroutineScopes.ensureActive(this)
        val result = runCatching { component.prefetchUrl(url) }
        val error = result.exceptionOrNull()
        // runCatching also catches CancellationException; rethrowing it lets cancellation end the
        // worker.
        if (error != null && error is CancellationException) {
            throw error
        }
    }
    TraceSection.end("IconPrefetchManager@1448.prefetchUrls\$2\$1\$1")

}
