/*
 * Sends FavoriteStickerPanelEvent to the view model's event channel inside a trace section; the
 * section ends only after send returns.
 */
package app.ui

class FavoriteStickerListPanelLambda(private val view: FavoriteStickerListView) {
    suspend fun run() {
        TraceSection.begin("FavoriteStickerListView@a8e0.onPanelSelected$1")
        view.viewModel.eventChannel.send(FavoriteStickerPanelEvent)
        TraceSection.end("FavoriteStickerListView@a8e0.onPanelSelected$1")
    }
}
