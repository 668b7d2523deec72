/*
 * Records the send-to-view-model stage for the action's session, then emits onto the action's
 * flows through the handler.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse

suspend fun emitPageData(
    action: VisualSearchActionImpl,
    handler: VisualSearchResultHandler,
    response: VisualSearchGeneralResponse,
) {
    VisualSearchSessionTracker.trackNetworkStage(
        LoadPhase.SEND_DATA_TO_VM,
        action.getSessionKey()
    )
    // Only load type 1 with needStoreHistory set emits the action, and it goes out before the
    // response pair.
    if (action.getLoadType() == 1 && action.needStoreHistory) {
        handler.emit(action.getFlowHolder().getActionFlow(), action)
    }
    handler.emit(action.getFlowHolder().getPairFlow(), Pair(response, action.getLoadType()))
}
