/*
 * Suspends two seconds inside trace markers, then returns null, so it can serve as a timeout
 * result.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun lyricTimeout(): Nothing? {
    TraceLogger.begin("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints\$timeoutTask$1")
    delay(2000L)
    TraceLogger.end("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints\$timeoutTask$1")
    return null
}
