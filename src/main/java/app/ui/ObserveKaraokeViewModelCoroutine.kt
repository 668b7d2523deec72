/*
 * Collects the manager's view model event flow and shows or hides loading on the two load events.
 * It returns at once when there is no view model or flow.
 */
package app.ui

private suspend fun KaraokeManager.observeViewModel() {
    TraceBridge.begin("KaraokeManager@ffa8.observeViewModel$1")
    val eventFlow = viewModel?.eventFlow
    if (eventFlow == null) {
        TraceBridge.end("KaraokeManager@ffa8.observeViewModel$1")
        return
    }
    eventFlow.collect {
        if (it is KaraokePopViewModel.LoadEvent.ShowLoading) {
            showLoading()
            return@collect
        }
        if (it is KaraokePopViewModel.LoadEvent.HideLoading) {
            hideLoading()
        }
    }
}
