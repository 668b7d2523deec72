/*
 * Replaces the store's over state with a refresh-error state.
 */
package app.ui

private suspend fun DataRequestExecutor.handleResponseRefreshErrorCoroutine() {
    store.overStateFlow.value = RefreshErrorState(
        refreshStrategy = StrategyRefresh.REFRESH_ERROR
    )
}
