/*
 * Runs one bid submission as a suspend lambda: invoke builds a fresh instance through create and
 * runs invokeSuspend at once with a Unit result. invokeSuspend sets the view model's bidding flag
 * and executes the bid call synchronously, then branches on the response. A successful response
 * either starts OTP verification or reports plain success. A non-successful response reports
 * failure with the server message, and the flag is cleared between the trace begin and end pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.AuctionApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionBidRequest
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionBidResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Coroutine body of BidViewModel.startBid: posts the bid and starts OTP verification when the response asks for it. */
internal class BidStartBidLambda(
    private val `$receiver`: BidViewModel,
    private val `$request`: AuctionBidRequest,
    private val `$callback`: ThreeArgCallback<Boolean, AuctionBidResp?, String?, Unit>,
    private val `$activity`: HostActivity,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * p2 must be a Continuation or the cast throws; p1 is passed on to create, which ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).let { (it as BidStartBidLambda).invokeSuspend(Result.success(Unit)) }

    /**
     * Each run gets a new instance holding the same receiver, request, callback and activity, so
     * the captured values are shared between runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BidStartBidLambda(`$receiver`, `$request`, `$callback`, `$activity`, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("BidViewModel@b8a8.startBid\$1")
        // The flag stays true for the whole blocking call and is cleared only at the end.
        `$receiver`.bidding = true
        var response: ApiResponse<BaseResponse<AuctionBidResp>>? = null

        // A thrown exception reports failure to the callback and leaves response null, which the
        // check below then skips so the failure is reported only once.
        try {
            // execute blocks the current thread until the response arrives, with no suspension
            // point in between.
            response = (ApiCreator.create(AuctionApi::class.java) as AuctionApi).postBid(`$request`).execute()
        } catch (e: Exception) {
            `$callback`.invoke(false, null, null)
            AuctionTracker.reportAuctionStep("auction_bid_request_fail", `$receiver`)
            response = null
        }

        val body = response?.body
        if (body != null && body.isSuccess) {
            val bidData = body.data
            if (bidData?.needOtp == true) {
                val verifyInfo = body.data?.verifyInfo
                // If verifyInfo is null, Kotlin's toString passes the literal text "null".
                val verifyData = VerifyData(SourceInfo2(null, 3), null, verifyInfo.toString())
                val pageConfig = PageConfig8.create(
                    PageConfig8.defaultConfig,
                    PageStyle6.HALF_PAGE,
                    null,
                    true,
                    94,
                )
                val request = PipoVerifyRequest(verifyData, pageConfig, null, 4)
                val service = ServiceManager.get().getService(IPipoVerifyCenterService::class.java)
                service.startVerify(`$activity`, request, NoOpCallbackB2)
                AuctionTracker.reportAuctionStep("auction_bid_otp", `$receiver`)
            } else {
                AuctionTracker.reportAuctionStep("auction_bid_request_success", `$receiver`)
            }
            // The OTP and non-OTP paths both report true with the same data, and the verification
            // outcome is not passed here.
            `$callback`.invoke(true, body.data, null)
        } else if (response != null) {
            AuctionTracker.reportAuctionStep("auction_bid_request_fail", `$receiver`)
            // A response with no body gives body null, so the callback receives a null message.
            `$callback`.invoke(false, null, body?.message)
        }

        `$receiver`.bidding = false
        TraceSection.end("BidViewModel@b8a8.startBid\$1")
        return Unit
    }
}
