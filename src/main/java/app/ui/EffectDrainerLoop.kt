/*
 * Runs the drain loop in a child coroutine inside coroutineScope, so startDrainer suspends until
 * draining ends; exceptions are caught and logged under the effect prefetcher tag.
 */
package app.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun startDrainer(prefetcher: EffectPrefetcher) {
        LOGGER.begin("EffectPrefetcherComponentImplV2@7766.startDrainer\$1")
        try {
            // coroutineScope rethrows a failure of its child, which lets the catch below log it.
            coroutineScope {
                launch {
                    drainEffectQueue(prefetcher)
                }
            }
        } catch (e: Exception) {
            ToolsLog.error(app.LogTag5.EFFECT_PREFETCHER, "EffectPrefetcherComponentV2", "Drainer coroutine exception", e)
        }
        LOGGER.end("EffectPrefetcherComponentImplV2@7766.startDrainer\$1")
    }
