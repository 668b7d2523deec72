package app.ui

import kotlinx.coroutines.delay

/**
 * Coroutine body of `ShortLinkHelper.tryGetCachedLongLink`: waits briefly, then
 * hands the cached long link to the callback.
 */
internal suspend fun shortLinkCachedLongLinkCoroutine(cached: String, callback: (String) -> Unit) {
    TraceLogger.begin("ShortLinkHelper@c24c.tryGetCachedLongLink\$1")
    // The callback runs after a 20 ms pause, never synchronously with the caller.
    delay(20L)
    callback(cached)
    TraceLogger.end("ShortLinkHelper@c24c.tryGetCachedLongLink\$1")
}
