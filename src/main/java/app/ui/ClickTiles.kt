/*
 * TileEvent subtype carrying a clicked tile's position, a detail-page flag and log info.
 */
package app.ui

data class ClickTiles(
    val tilesPosition: Int,
    val isOpenDetailPage: Boolean,
    val logInfo: ProductTilesLogInfo
) : TileEvent()
