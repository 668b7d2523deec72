/*
 * Emits one UI event into the effect recommendation card view model's eventFlow, with trace calls
 * that share one label on either side.
 */
package app.ui

import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationCardViewModel

internal class EffectRecommendationEmitCoroutine(private val viewModel: EffectRecommendationCardViewModel, private val event: UiEvent) {
    suspend operator fun invoke() {
        TraceLogger.begin("EffectRecommendationCardViewModel@8ad5.emitEvent\$1")
        // invoke suspends for as long as emit does, so end runs only after the event is handed
        // over.
        viewModel.eventFlow.emit(event)
        TraceLogger.end("EffectRecommendationCardViewModel@8ad5.emitEvent\$1")
    }
}
