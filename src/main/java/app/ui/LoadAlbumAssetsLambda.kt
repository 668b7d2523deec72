/*
 * Loads album media and wraps it as assets, then passes them through class resolution and metadata
 * filling. It rebuilds the id index and pushes the list to the album source. Any exception is
 * logged and yields an empty list.
 */
package app.ui

internal suspend fun AlbumDataProviderComponent.loadAlbumAssets(sourceType: Int): List<AutoPickAsset> {
    TraceLogger.begin("AlbumDataProviderComponent@ba4b.loadAlbumAssets$2")
    val assets: List<AutoPickAsset> = try {
        val res = loadMediaFromHelper(sourceType, -1, -1, 1)
        val wrapped = wrapMedia(res)
        resolveAlbumClass(wrapped)
        fillMetadata(wrapped)
        // Clearing first makes the index hold only this load; when ids repeat, the last asset
        // wins.
        this.assetsById.clear()
        for (asset in wrapped) {
            this.assetsById.put(asset.mediaModel.id, asset)
        }
        this.albumsSource.update(wrapped)
        val sb = StringBuilder()
        sb.append("[loadAlbumAssets] Loaded ")
        sb.append(wrapped.size)
        sb.append(" assets with LivePhoto support")
        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-AlbumDataProvider", sb.toString())
        wrapped
    } catch (e: Exception) {
        ErrorLogHelper.logResult(LogTag3.DEFAULT, "AutoPick-AlbumDataProvider", "Failed to load album assets", e)
        emptyList<AutoPickAsset>()
    }
    TraceLogger.end("AlbumDataProviderComponent@ba4b.loadAlbumAssets$2")
    return assets
}
