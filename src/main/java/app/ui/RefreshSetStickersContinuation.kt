/*
 * Applies the failure rule once per set id, reading each set's state from getSetStickersState.
 */
package app.ui

/**
 * [refreshSetStickers] 失败时：把每个 set 的贴纸状态置为 [FailedResult]（带 [error]）；
 * 已持有非空数据的 [SuccessResult10] 保持不变。
 */
suspend fun IMStickerRepository.refreshSetStickers(setIds: List<Long>, error: Throwable) {
    TraceLogger.begin("StickersRepoImpl@99ec.refreshSetStickers$2")
    // An empty setIds list changes nothing.
    for (setId in setIds) {
        val flow = getSetStickersState(setId)
        val current = flow.value
        when {
            current is SuccessResult || current is FailedResult -> {
                // emit is a suspend call, which is why this handler is suspend while the
                // single-state handlers assign value directly.
                flow.emit(FailedResult(error))
            }
            current is SuccessResult10 -> {
                if (current.data.isEmpty()) {
                    flow.emit(FailedResult(error))
                }
            }
        }
    }
    TraceLogger.end("StickersRepoImpl@99ec.refreshSetStickers$2")
}
