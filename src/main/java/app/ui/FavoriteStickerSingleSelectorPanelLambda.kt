/*
 * Sends FavoriteStickerPanelEvent to the selector view model's event channel between trace begin
 * and end; send may suspend before the section closes.
 */
package app.ui

class FavoriteStickerSingleSelectorPanelLambda(private val view: FavoriteStickerSingleSelectorView) {
    suspend fun run() {
        TraceSection.begin("FavoriteStickerListView@cd73.onPanelSelected$1")
        view.viewModel.eventChannel.send(FavoriteStickerPanelEvent)
        TraceSection.end("FavoriteStickerListView@cd73.onPanelSelected$1")
    }
}
