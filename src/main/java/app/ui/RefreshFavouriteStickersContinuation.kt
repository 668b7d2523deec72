/*
 * Handles a failed favourites refresh by checking the current value of favouriteStickersState and,
 * where the rule allows, swapping it for a FailedResult.
 */
package app.ui

/**
 * [refreshFavouriteStickers] 失败时：把 [IMStickerRepository.favouriteStickersState] 置为 [FailedResult]（带 [error]）；
 * 已持有非空数据的 [SuccessResult10] 保持不变。
 */
fun IMStickerRepository.refreshFavouriteStickers(error: Throwable) {
    TraceLogger.begin("StickersRepoImpl@99ec.refreshFavouriteStickers$2")
    val flow = favouriteStickersState
    val current = flow.value
    // A SuccessResult or FailedResult is always replaced by the newest error. A value of any other
    // type matches neither branch and stays unchanged.
    when {
        current is SuccessResult || current is FailedResult -> {
            flow.value = FailedResult(error)
        }
        current is SuccessResult10 -> {
            if (current.data.isEmpty()) {
                flow.value = FailedResult(error)
            }
        }
    }
    TraceLogger.end("StickersRepoImpl@99ec.refreshFavouriteStickers$2")
}
