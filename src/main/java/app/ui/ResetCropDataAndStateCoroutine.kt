/*
 * Resets both store flows to their base values, over state first, then idle state.
 */
package app.ui

private suspend fun AbstractMVIViewModel.EventBus<OverState, IdleState>.resetCropDataAndStateCoroutine() {
    store.overStateFlow.value = OverState
    store.idleStateFlow.value = IdleState
}
