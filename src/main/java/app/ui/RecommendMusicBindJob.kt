/*
 * Sends the scoped player's music state, as a read-only flow, into the given collector; the trace
 * closes only when collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.media.impl.utils.ScopedMusicPlayer

internal suspend fun RecommendMusicBindJob(collector: FlowCollector<Music?>, player: ScopedMusicPlayer) {
    TraceSection.begin("RecommendMusicV2ViewModel@69e3.bindUiState\$1\$1")
    val musicFlow = player.musicStateFlow.asReadOnlyFlow()
    musicFlow.collectInto(collector)
    TraceSection.end("RecommendMusicV2ViewModel@69e3.bindUiState\$1\$1")
}
