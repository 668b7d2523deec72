/*
 * Decides, from the current value of addedStickerSetsState, whether a failed refresh should
 * replace that value with a FailedResult carrying the error.
 */
package app.ui

/**
 * [refreshAddedStickerSets] 失败时：把 [IMStickerRepository.addedStickerSetsState] 置为 [FailedResult]（带 [error]）；
 * 已持有非空数据的 [SuccessResult10] 保持不变。
 */
fun IMStickerRepository.refreshAddedStickerSets(error: Throwable) {
    TraceLogger.begin("StickersRepoImpl@99ec.refreshAddedStickerSets$2")
    val flow = addedStickerSetsState
    val current = flow.value
    // A current value that is none of these three types is left as it is.
    when {
        current is SuccessResult || current is FailedResult -> {
            flow.value = FailedResult(error)
        }
        current is SuccessResult10 -> {
            // With no data there is nothing to keep showing, so the error takes its place.
            if (current.data.isEmpty()) {
                flow.value = FailedResult(error)
            }
        }
    }
    TraceLogger.end("StickersRepoImpl@99ec.refreshAddedStickerSets$2")
}
