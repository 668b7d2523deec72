/*
 * Runs the audience winner-page task, built from the holder and the lottery response data, on the
 * main dispatcher; the end trace marker is recorded only after that task returns.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.goody_bag.GetGoodyBagLotteryResponse

object GoodyBagAudienceOpenWinner {

    suspend fun audienceOpenWinnerPage(bv: ListenerHolder3, data: GetGoodyBagLotteryResponse.ResponseData) {
        TraceLogger.begin("GoodyBagPresenter@6f83.audienceOpenWinnerPage$2")
        withContext(Dispatchers.Main, GoodyBagAudienceOpenWinnerTask(bv, data))
        TraceLogger.end("GoodyBagPresenter@6f83.audienceOpenWinnerPage$2")
    }

}
