/*
 * Collects the beauty model's event flow into a collector bound to the panel, running until
 * collection stops.
 */
package app.ui

import Y.EffectEventCollector

internal suspend fun LiveEnhanceObserveViewModelCoroutine(panel: BeautyPanel) {
    TraceLogger.begin("LiveEnhanceDialogView@b7ae.observeViewModel\$1")
    panel.beautyModel.eventFlow.collect(EffectEventCollector(panel, 11))
}
