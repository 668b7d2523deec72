/*
 * Merges the translation stream with the caption, subtitle, play-subtitle and dnt state flows and
 * passes every emission to CaptionCollector; the closing trace call runs only if the merged flow
 * completes.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

suspend fun CoroutineScope.captionPreloadCoroutine() {
    TraceSection.begin("CaptionPreloadController@6917.<init>\$1")
    // Each state flow drops its first value, so only later changes reach the collector, while the
    // translation stream passes through unfiltered.
    FlowUtils
        .merge(
            TranslationServiceProxy.proxy.translationLiveData,
            SubtitleSettingsHolder.get().captionState.filterNotNull().drop(1),
            SubtitleSettingsHolder.get().subtitleState.filterNotNull().drop(1),
            SubtitleSettingsHolder.get().playSubtitleStateFlow.filterNotNull().drop(1),
            DntServiceHolder.get().dntState().filterNotNull().drop(1)
        )
        .collect(CaptionCollector)
    TraceSection.end("CaptionPreloadController@6917.<init>\$1")
}
