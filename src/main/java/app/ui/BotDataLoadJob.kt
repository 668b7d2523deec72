package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel

// Body of the coroutine launched by TakoBotCenterViewModel.loadData
suspend fun loadData(model: TakoBotCenterViewModel) {
    TraceLogger.begin("TakoBotCenterViewModel@7f61.loadData$2$1")
    val num = model.operatorStore.getOperator() as TakoBotRepository
    val result = num.loadBots()
    // hasMore is read after loadBots, so it reflects this load's outcome.
    val isEmpty = (model.operatorStore.getOperator() as TakoBotRepository).hasMore()
    if (isEmpty) {
        model.setState {
            copy(loadingState = result.toAsync())
        }
    }
    else {
        // With hasMore false and details present, loadingState is set from the result.
        if (result.botDetailInfos.isEmpty()) {
            model.setState {
                copy(loadingState = Fail())
            }
        } else {
            model.setState {
                copy(loadingState = result.toAsync())
            }
        }
    }
    TraceLogger.end("TakoBotCenterViewModel@7f61.loadData$2$1")
}
