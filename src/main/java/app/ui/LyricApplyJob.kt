/*
 * Makes one suspending loadLyricTrack call with the stored lyric items and style and the host's
 * isEnabled flag, wrapped in a named trace section.
 */
package app.ui

class LyricApplyJob(private val host: LyricsStyleHost, pair: Pair<List<LyricItem>, LyricStyle>) {

    private val pair = pair

    suspend operator fun invoke() {
        TraceSection.begin("LyricStickerEffectUIComponent@df9c.downloadSuccessAndApply\$applyJob\$1")

        host.getDataApi4().loadLyricTrack(
            host.params.isEnabled, pair, true, null
        )

        TraceSection.end("LyricStickerEffectUIComponent@df9c.downloadSuccessAndApply\$applyJob\$1")
    }
}
