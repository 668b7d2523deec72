/*
 * Starts an online card search from the request's fields and streams its results to the callback
 * through an AiCardStreamObserver bound to this holder.
 */
package app.ui

/**
 * 在线搜索 发起链接Request请求
 */

suspend fun <BIZ_REQUEST_PARAM : Top1OnlineCardOriginData?> CoroutineContextHolder.onlineRequest(
    requestParam: RequestParam<BIZ_REQUEST_PARAM>,
    callback: StreamResultCallback<Any?>
) {
    try {
        SearchLLMApiHolder.realApi.searchOnlineCard(
            opType = requestParam.opType,
            streamParam = requestParam.streamParam,
            keyword = requestParam.keyword,
            enableTakoEntrance = requestParam.enableTakoEntrance,
            searchId = requestParam.searchId
        ).subscribe(AiCardStreamObserver(this, callback))
    } catch (e: Exception) {
        // An error while starting or subscribing reaches the callback only as a FAIL state.
        callback.onState(LoadState41.FAIL)
    }
}
