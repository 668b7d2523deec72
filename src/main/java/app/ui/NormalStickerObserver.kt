/*
 * Passes each state collected from the panel's view model stickerListState to the panel's
 * onStickerListStateChanged, inside a trace section.
 */
package app.ui

suspend fun normalStickerObserver(panel: MultiGuestStickerListView2) {

    TraceSection.begin("NormalStickerListView@6e51.observeViewModel\$1")
    panel.viewModel.stickerListState.collect { state -> panel.onStickerListStateChanged(state) }
    TraceSection.end("NormalStickerListView@6e51.observeViewModel\$1")
}
