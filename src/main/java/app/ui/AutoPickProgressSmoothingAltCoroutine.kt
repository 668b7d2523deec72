package app.ui

import Y.EffectEventCollector

// Collects the progress state flow for progress smoothing, if a progress coordinator is set
private suspend fun AutoPickLoadingComponent.setupProgressSmoothing() {
    // Returns immediately when progressCoordinator is null.
    progressCoordinator?.progressStateFlow?.collect(EffectEventCollector(this, 18))
}
