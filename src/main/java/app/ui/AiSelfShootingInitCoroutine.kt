package app.ui

/**
 * Init block coroutine for AiSelfShootingEffectsCenter.
 * Collects [EffectDialogManager.effectFlow] and hands each state to [DialogStateHandler].
 */
private suspend fun AiSelfShootingEffectsCenter.observeEffectDialogStates() {
    // Suspends until the flow completes or the coroutine is cancelled.
    EffectDialogManager.effectFlow.collect { state ->
        DialogStateHandler.handleState(state)
    }
}
