/*
 * Sends FavoriteStickerPanelEvent into the view model's event channel, wrapped in a named trace
 * section.
 */
package app.ui

class FavoriteStickerListInitLambda(private val view: FavoriteStickerListView) {
    suspend fun run() {
        TraceSection.begin("FavoriteStickerListView@a8e0.<init>$1$1")
        view.viewModel.eventChannel.send(FavoriteStickerPanelEvent)
        TraceSection.end("FavoriteStickerListView@a8e0.<init>$1$1")
    }
}
