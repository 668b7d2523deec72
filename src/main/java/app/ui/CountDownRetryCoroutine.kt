/*
 * Retries a pop-card refresh for a limited number of rounds, waiting the configured delay before
 * each round while the scope stays active. Each round sends one refresh request and suspends until
 * the continuation handed to the callback object is resumed with a completion flag. A true flag
 * ends retrying early. Otherwise rounds continue until the limit is reached or the scope goes
 * inactive. Every exit path clears the view model's countdown job and closes the trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.StatusRetryCfg
import kotlinx.coroutines.suspendCancellableCoroutine
import webcast.data.oec_msg.CommerceInfo
import webcast.data.oec_msg.PopCardInfo
import webcast.data.oec_msg.ReqItem

class CountDownRetryCoroutine(
    private val maxRetries: Long,
    private val retryCfg: StatusRetryCfg,
    private val viewModel: UsBidViewModel,
    private val index: Int
) {
    suspend fun run(scope: CoroutineContextHolder) {
        TraceLogger.begin("UsBidViewModel@6bee.countDownAndRetry\$1")
        var retryCount = 0
        // With maxRetries of 3 the body runs at most three times, and zero or a negative limit
        // sends no request at all.
        while (retryCount < maxRetries && scope.isActive()) {
            retryCount++
            DelayHelper.delay(retryCfg.retryAfterMs ?: 0L)
            if (!scope.isActive()) {
                break
            }
            // Without a card holder or product repository this round only waits for the next retry
            val card = viewModel.cardHolder ?: continue
            val repository = viewModel.liveProductRepository ?: continue
            // The round stays suspended here until the continuation given to Completer is resumed.
            val completed = suspendCancellableCoroutine<Boolean> { continuation ->
                continuation.invokeOnCancellation { }
                repository.refreshPopCard(
                    cardHolder = card,
                    sessionID = viewModel.sessionId.toString(),
                    roomId = viewModel.roomLazy.value,
                    commerceInfo = CommerceInfo().apply {
                        popCardInfo = PopCardInfo().apply {
                            popCardType = 99
                            popCardId = viewModel.popCard?.popCardId ?: 0L
                        }
                    },
                    reqItem = ReqItem().apply {
                        scene = 1002
                    },
                    requestFrom = viewModel.requestSource,
                    requestType = if (viewModel.isAuctionOpen == true) 2 else 1,
                    frontEndRetry = false,
                    extraMsg = "force_pop_refresh_by_auction",
                    gapSource = "Auction_$index",
                    callback = Completer(continuation, index, viewModel)
                )
            }
            if (completed == true) {
                viewModel.countDownJob = null
                TraceLogger.end("UsBidViewModel@6bee.countDownAndRetry\$1")
                return
            }
        }
        // Reached when the rounds run out or the scope is no longer active.
        viewModel.countDownJob = null
        TraceLogger.end("UsBidViewModel@6bee.countDownAndRetry\$1")
    }
}
