package app.ui

import Y.ModuleFeatureCollector

/**
 * Collects the phase flow of [phaseHolder] for the smoother of [effectId].
 */
private suspend fun AutoPickLoadingComponent.collectPhaseUpdates(
    phaseHolder: PhaseHolder,
    effectId: String,
) {
    // Suspends until the phase flow completes or this coroutine is cancelled.
    phaseHolder.phaseFlow.collect(ModuleFeatureCollector(this, effectId, 2))
}
