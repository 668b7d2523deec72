package app.ui

import Y.EffectEventCollector

// Collects the phase flow for progress smoothing, if a phase holder is set
private suspend fun AutoPickLoadingComponent.setupProgressSmoothing() {
    // Returns immediately, collecting nothing, when phaseHolder is null.
    phaseHolder?.phaseFlow?.collect(EffectEventCollector(this, 17))
}
