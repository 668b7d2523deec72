/*
 * For each item taken from effectQueue, calls prefetcher.drainQueue, repeating until iteration
 * over effectQueue finishes.
 */
package app.ui

internal suspend fun drainEffectQueue(prefetcher: EffectPrefetcher) {
                    LOGGER.begin("EffectPrefetcherComponentImplV2@7766.startDrainer\$1\$1\$1\$1")
                    // Drain effects from queue
                    for (effect in prefetcher.effectQueue) {
                        prefetcher.drainQueue()
                    }
                    LOGGER.end("EffectPrefetcherComponentImplV2@7766.startDrainer\$1\$1\$1\$1")
                }
