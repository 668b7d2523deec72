/*
 * Sends FavoriteStickerPanelEvent into the single-selector view model's event channel, wrapped in
 * a named trace section.
 */
package app.ui

class FavoriteStickerSingleSelectorInitLambda(private val view: FavoriteStickerSingleSelectorView) {
    suspend fun run() {
        TraceSection.begin("FavoriteStickerListView@cd73.<init>$1$1")
        view.viewModel.eventChannel.send(FavoriteStickerPanelEvent)
        TraceSection.end("FavoriteStickerListView@cd73.<init>$1$1")
    }
}
