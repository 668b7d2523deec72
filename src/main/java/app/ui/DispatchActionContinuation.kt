/*
 * Resolves the request behind a visual-search action and subscribes a result observer to it,
 * reusing a prefetched or pending request when one exists before starting a new network fetch. A
 * reused request gets the session key "preload", while a new one gets a key chosen by action type
 * that also becomes its client request id. Any failure other than cancellation becomes a header or
 * load-more failure event for action types 1 to 4.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun dispatchVisualSearchAction(
    action: VisualSearchActionImpl,
    handler: VisualSearchOperatorHandler
) {
    /**
     * 在开始请求时，尝试获取当前请求的预请求。
     * 1. 先取已有的预请求结果
     * 2. 否则等待正在进行中的预请求
     * 3. 都没有则发起新请求
     * */
    try {
        ValueBox<ObservableRequest<VisualSearchGeneralResponse>>().apply {
            // Awaiting a pending request suspends here. A cancellation is rethrown; any other
            // exception it throws is caught below.
            element = VisualSearchParamsBuilder.buildAsync(action)
                ?: VisualSearchRequestLauncher.pendingRequests[action.request]?.await()
            if (element != null) {
                //预请求不为null
                handler.lastSessionKey = "preload"
                NetworkStarter.start(
                    stage = NetworkStage.UPDATE_PREFETCH_STATUS,
                    sessionKey = action.sessionKey,
                    status = true
                )
                // Dropping the entry from both maps means a later action with an equal request key
                // finds nothing to reuse and starts a fresh fetch.
                VisualSearchParamsBuilder.prefetchCache.remove(action.request)
                VisualSearchRequestLauncher.pendingRequests.remove(action.request)
            } else {
                when (action.actionType) {
                    1,
                    2,
                    3 -> handler.apply {
                        // For types 1 to 3 the key is the current epoch milliseconds as text, for
                        // example "1700000000000", and it is logged with "before_request"; other
                        // types use an empty key.
                        lastSessionKey = System.currentTimeMillis().toString()
                        VisualSearchLogger.logEvent(
                            "before_request",
                            lastSessionKey,
                            "",
                            null,
                            action.request.searchSource ?: "",
                            VisualSearchScene.fromActionType(action.actionType)
                        )
                    }
                    else -> { handler.lastSessionKey = "" }
                }
                // The session key set just above becomes the client request id, so it must be
                // assigned before this line.
                element = action.request
                    .withClientRequestId(handler.lastSessionKey)
                    .run {
                    NetworkStarter.start(
                        stage = NetworkStage.UPDATE_PREFETCH_STATUS,
                        sessionKey = action.sessionKey,
                        status = false
                    )
                    NetworkStarter.start(
                        stage = NetworkStage.START_NETWORK,
                        sessionKey = action.sessionKey
                    )
                    SearchAckSender.fetchGeneralData(this)
                }
            }
            // The observer receives the whole box rather than only the request.
            element!!.subscribe(VisualSearchResultObserver(action, this, handler))
        }
    } catch (e: CancellationException) {
        // Rethrowing here keeps coroutine cancellation from being reported as a load failure by
        // the handler below.
        throw e
    } catch (e: Exception) { 
        when (action.actionType) {
            1,
            2,
            3 -> {
                handler.dispatchEvent(TabLoadingParams(
                    loadingStatus = LoadingStatus.HEADER_LOAD_FAILED,
                    error = e
                ), action)
                // isEnter is true only when the action type is 1.
                VisualSearchLogger.reportEmptyRefresh(
                    type = ErrorType.NETWORK_ERROR,
                    businessId = action.request.searchSource ?: "",
                    isEnter = action.actionType == 1
                )
            }
            4 -> {
                // For type 4 the callback receives null before the failure event is dispatched;
                // any other type is ignored.
                action.callback.invoke(null)
                handler.dispatchEvent(TabLoadingParams(
                    loadingStatus = LoadingStatus.LOAD_MORE_FAILED,
                    error = e
                ), action)
            }
            else -> {}
        }   
    }
}
