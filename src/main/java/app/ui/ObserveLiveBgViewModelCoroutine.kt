package app.ui

/**
 * Each event is handled before the next is collected.
 */
suspend fun observeLiveBgViewModelCoroutine(dialogView: LiveBgDialogView) {
    TraceSection.begin("LiveBgDialogView@9c1a.observeViewModel\$1");

    // Collecting this flow never returns normally.
    dialogView.viewModel.eventFlow.collect { event ->
        dialogView.handleViewModelEvent(event)
    }
}
