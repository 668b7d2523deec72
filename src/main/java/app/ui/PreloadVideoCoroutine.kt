/*
 * After the preloader's configured delay, cancels an Aweme's preload if its aid is tracked in
 * preloadedById, and lowers the pending count at most once.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.delay

suspend fun join(preloader: IMVideoPreloader, aweme: Aweme) {
    TraceEvent.i("IMVideoPreloader@31b8.preloadVideo${'$'}1")
    delay(preloader.currentConfig().delayMs)
    // Nothing happens unless the aid is a key in preloadedById.
    if (preloader.preloadedById.containsKey(aweme.aid)) {
        AwemePreloader.cancelPreload(aweme)
        val removed = preloader.preloadedById.remove(aweme.aid)
        // remove returns null if the stored value was null or the key went away after containsKey;
        // in that case the queue is scanned instead.
        if (removed != null) {
            preloader.pendingCount.decrementAndGet()
        } else {
            val iterator = preloader.queue.iterator()
            while (iterator.hasNext()) {
                // Only the first queued match lowers the count, and the queue entry itself stays
                // in place.
                if (iterator.next().aid == aweme.aid) {
                    preloader.pendingCount.decrementAndGet()
                    break
                }
            }
        }
    }
    TraceEvent.o("IMVideoPreloader@31b8.preloadVideo${'$'}1")
}
