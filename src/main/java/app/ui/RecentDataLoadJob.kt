/*
 * Fetches the recent bot center response through the view model's repository operator and stores
 * it in recentlyItems, bracketed by trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel

// Body of the coroutine launched by TakoBotCenterViewModel.loadRecentData
suspend fun loadRecentData(model: TakoBotCenterViewModel) {
    TraceLogger.begin("TakoBotCenterViewModel@7f61.loadRecentData$1$1")
    val num = model.operatorStore.getOperator() as TakoBotRepository
    val result = num.fetchBotCenter()
    model.setState {
        copy(recentlyItems = result)
    }
    TraceLogger.end("TakoBotCenterViewModel@7f61.loadRecentData$1$1")
}
