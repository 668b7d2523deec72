/*
 * Emits a DownloadRequest for the category's categoryId on the panel's view model events, inside a
 * trace section.
 */
package app.ui

suspend fun normalStickerFetchJob(panel: MultiGuestStickerListView2, category: StickerCategory2) {

    TraceSection.begin("NormalStickerListView@6e51.fetchStickerList\$2")
    panel.viewModel.events.emit(DownloadRequest(category.categoryId))
    TraceSection.end("NormalStickerListView@6e51.fetchStickerList\$2")
}
