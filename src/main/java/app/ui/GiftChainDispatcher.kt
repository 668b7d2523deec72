/*
 * Runs gift transactions through four ordered handler chains: pre-send checks, post checks,
 * success-response handling and send-error handling. All handlers are created lazily around one
 * shared GiftTransactionContext. Each run wraps its input in a ChainContext3 and calls the
 * handlers in list order, stopping at the first that returns InterceptResult8. A handler that
 * throws is reported and skipped, so the rest of the chain still runs.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.gift.model.GiftSendResponse
import com.bytedance.android.livesdk.gift.model.SendGiftResult
import com.bytedance.android.livesdkapi.depend.model.live.Room

class GiftChainDispatcher(val chain: ChainHost) {

    val transactionContext: GiftTransactionContext by lazy {
        GiftTransactionContext(ChainHostDeps(chain))
    }

    /**
     * Order matters: the free-gift check runs before the private-anchor check and can stop the
     * chain first.
     */
    private val preHandlers: List<InterceptorBase> by lazy {
        listOf(
            FreeGiftSceneHandler(transactionContext),
            PrivateAnchorGiftHandler(transactionContext)
        )
    }

    private val postHandlers: List<InterceptorBase> by lazy {
        listOf(GiftContentFilterInterceptor(transactionContext))
    }

    private val responseHandlers: List<SuccessResultHandler> by lazy {
        listOf(
            DefaultResponseHandler(transactionContext),
            HighLevelGuardHandler(transactionContext)
        )
    }

    /**
     * Error handlers run in this order until one intercepts, so RechargeShortageHandler sees only
     * errors that none of the earlier handlers claimed.
     */
    private val sendHandlers: List<ErrorResultHandler> by lazy {
        listOf(
            NetworkErrorHandler(transactionContext),
            EuropeDslimFormHandler(transactionContext),
            UrgencyWarningHandler(transactionContext),
            MarketOverloadHandler(transactionContext),
            GiftErrorBizHandler(transactionContext),
            RechargeShortageHandler(transactionContext)
        )
    }

    /**
     * Returns nothing, so callers cannot tell whether any handler took the error.
     */
    fun runSendChain(request: GiftTransactionRequest, error: SendErrorResult) {
        val chainData = ChainContext3(transactionContext, GiftSendState3(request, error))
        for (handler in sendHandlers) {
            try {
                if (handler.process(chainData) is InterceptResult8) {
                    return
                }
            } catch (e: Throwable) {
                ErrorReporter22.report(e)
            }
        }
    }

    fun runResponseChain(request: GiftTransactionRequest, response: BaseResponse<SendGiftResult, GiftSendResponse.GiftExtra>, time: Long) {
        val chainData = ChainContext3(transactionContext, GiftSendState3(request, SendSuccessResult(time, response)))
        for (handler in responseHandlers) {
            try {
                if (handler.process(chainData) is InterceptResult8) {
                    return
                }
            } catch (e: Throwable) {
                ErrorReporter22.report(e)
            }
        }
    }

    fun runPreChain(event: GiftPanelState3): Boolean {
        // The room is passed as null here, so PrivateAnchorGiftHandler always continues in this
        // chain.
        val chainData = ChainContext3(transactionContext, PreTransactionChainData(event, null))
        for (handler in preHandlers) {
            try {
                if (handler.process(chainData) is InterceptResult8) {
                    return true
                }
            } catch (e: Throwable) {
                ErrorReporter22.report(e)
            }
        }
        // Reached when every handler continued or threw, meaning nothing intercepted.
        return false
    }

    /**
     * Returns true when a post handler intercepted the send.
     */
    fun runPostChain(event: GiftPanelState3, room: Room?): Boolean {
        val chainData = ChainContext3(transactionContext, PreTransactionChainData(event, room))
        for (handler in postHandlers) {
            try {
                if (handler.process(chainData) is InterceptResult8) {
                    return true
                }
            } catch (e: Throwable) {
                ErrorReporter22.report(e)
            }
        }
        return false
    }
}
