/*
 * Writes one newly loaded page of favourite sticker entities to the database, wrapped in
 * TraceLogger begin and end calls that share one tag.
 */
package app.ui

/**
 * [loadMoreFavouriteStickers] 的落库一步：把新拉回的一页收藏实体交给 DAO 的 insertAll。
 */
suspend fun IMStickerRepository.loadMoreFavouriteStickers(entities: List<FavouriteStickerEntity>) {
    TraceLogger.begin("StickersRepoImpl@99ec.loadMoreFavouriteStickers$2")
    database.favouriteStickerDao.insertAll(entities)
    TraceLogger.end("StickersRepoImpl@99ec.loadMoreFavouriteStickers$2")
}
