/*
 * Collects the recent panel's stickerListState and passes each value to its
 * onStickerListStateChanged, inside a trace section.
 */
package app.ui

suspend fun observeEffectEvents(panel: RecentStickerListView) {

    TraceSection.begin("RecentStickerListView@748f.observeViewModel\$1")
    panel.viewModel.stickerListState.collect { state -> panel.onStickerListStateChanged(state) }
    TraceSection.end("RecentStickerListView@748f.observeViewModel\$1")
}
