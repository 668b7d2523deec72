/*
 * Spreads the URLs across prefetchParallelism worker coroutines through one channel filled by a
 * single feeder coroutine, then waits for the feeder to finish.
 */
package app.ui

import java.util.HashSet

suspend fun CoroutineScope2.prefetchUrlsRunner(
    component: FullWidthEffectCarouselComponent,
    urls: List<String>
) {
    TraceSection.begin("IconPrefetchManager@1448.prefetchUrls$2")
    // The feeder gets this set along with the list, and the set is sized to urls.size.
    val seen = HashSet<String>(urls.size)
    val channel = ChannelFactory2.create(-2, null, 6)
    val feeder = CoroutineLauncher4.launch(
        this,
        null,
        null,
        {
            channel.feedUrls(urls, seen)
        },
        3
    )
    repeat(component.prefetchParallelism) {
        CoroutineLauncher4.launch(this, null, null, { PrefetchWorker(channel, component = component) }, 3)
    }
    // Only the feeder is joined here; the worker jobs are not.
    feeder.join()
    TraceSection.end("IconPrefetchManager@1448.prefetchUrls$2")

}
