/*
 * Loads the next page of favourite stickers from the panel's repository between matching begin and
 * end trace markers.
 */
package app.ui

class FavStickersLoadMoreLambda(
    private val panel: FavouriteStickersPanel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("FavStickersChunk@830d.pageConfig\$1\$onLoadMore\$1")
        panel.favouriteRepository.loadMoreFavouriteStickers()
        TraceSection.end("FavStickersChunk@830d.pageConfig\$1\$onLoadMore\$1")
    }
}
