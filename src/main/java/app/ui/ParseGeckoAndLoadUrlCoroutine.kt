/*
 * Inside a trace, parses the offline package and loads the URL under a 1500 timeout, logs the
 * outcome, then calls loadUrl on the main dispatcher with the caller's flags.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayableComponent.parseGeckoAndLoadUrl(
        fromPreRender: Boolean,
        allowSyncLoad: Boolean = false
    ) {
        TraceSource.trace {
            Logger.vitalLogI(
                "AnolePlayableComponent",
                "parseGeckoAndLoadUrl, fromPreRender: $fromPreRender"
            )
            val result = TimeoutHelper.withTimeout(1500) {
                // The parsed result's second value, when present, chooses whether doLoadUrl runs
                // on the main thread; otherwise it is false.
                parseGeckoAndLoadUrl().let { offline ->

                    return@withTimeout doLoadUrl(
                        parsedUrl = offline.succeed(),
                        runOnMainThread = offline.tryGet()?.second ?: false
                    )
                }
            }
            Logger.vitalLogI(
                "AnolePlayableComponent",
                "parseGeckoAndLoadUrl, result: $result"
            )
            // Whatever the timed step returned, loadUrl still runs here, switched to the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                loadUrl(
                    fromPreRender = fromPreRender,
                    allowSyncLoad = allowSyncLoad,
                )
            }
        }
    }
