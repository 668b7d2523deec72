/*
 * Merges the translation language with the caption, subtitle, play-subtitle and dnt state flows
 * and calls refreshData on each emission.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

suspend fun CoroutineScope.playSubtitlePreloadCoroutine() {
    TraceSection.begin("PlaySubtitleConfigController@5709.<init>\$1")
    // The translation language flow is only null-filtered, not dropped, so its first value
    // triggers a refresh, while each state flow skips its first value.
    FlowUtils
        .merge(
            TranslationServiceProxy.proxy.getTranslationLanguageFlow().filterNotNull(),
            SubtitleSettingsHolder.get().captionState.filterNotNull().drop(1),
            SubtitleSettingsHolder.get().subtitleState.filterNotNull().drop(1),
            SubtitleSettingsHolder.get().playSubtitleStateFlow.filterNotNull().drop(1),
            DntServiceHolder.get().dntState().filterNotNull().drop(1)
        )
        .collect { refreshData() }
    TraceSection.end("PlaySubtitleConfigController@5709.<init>\$1")
}
