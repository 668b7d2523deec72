/*
 * Collects the flow produced by source into a StateCollector that wraps onAction, between trace
 * markers.
 */
package app.ui

import Y.StateCollector
import kotlinx.coroutines.flow.Flow

internal class JsEventEffectsSuspend(
    private val source: () -> Flow<DataEvent>,
    private val onAction: (PanelAction) -> Unit
) {

    suspend operator fun invoke() {
        TraceSection.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.JsEventEffects\$2\$1")
        // source is called again on every run, so each invocation collects a fresh flow.
        source().collect(StateCollector(onAction, 5))
        TraceSection.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.JsEventEffects\$2\$1")
    }
}
