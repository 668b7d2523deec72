/*
 * Runs ensureMusicReady between begin and end trace markers and passes its result straight back.
 */
package app.ui

internal suspend fun LyricEffectPanel.asyncLoadTrimPointTask(): Any? {
    TraceLogger.begin("LyricStickerEffectUIComponent@df9c.asyncLoadTrimPoint\$1")
    val result = ensureMusicReady()
    TraceLogger.end("LyricStickerEffectUIComponent@df9c.asyncLoadTrimPoint\$1")
    return result
}
