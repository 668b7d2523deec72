/*
 * Handles each chunk of a streamed bill-info response. It folds the chunk into the response kept
 * in responseHolder, refreshes voucher tracking from the merged data and, on the chunk flagged
 * lastChunk, records timing, decides on a retry and reports the result. The holder is shared
 * across calls, so chunks must reach one handler in order: the first chunk is stored as it is and
 * each later chunk is merged into it.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimSuccessEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import java.util.HashMap

/**
 * Apart from global trackers, the only state this class writes is responseHolder.element and
 * repository.retryRequired.
 */
class BillInfoChunkHandler<T>(
    val responseHolder: ValueHolder<BillInfoResponse?>,
    val trackEnabled: Boolean,
    val allowRetry: Boolean,
    val billInfoRepository: BillInfoViewModel,
    val params: HashMap<String, Any?>,
    val pageCount: Int?,
    val errorHolder: ValueHolder<Throwable?>,
    val request: BillInfoRequest
) : ItemConsumer<BillInfoResponse> {

    override fun accept(t: BillInfoResponse?) {
        TraceHelper.begin("OrderSubmitRepository@9af5.tryFetchBillInfoByChunk$4")
        val billInfo = t

        StringUtils.sendEventThirdCalling("doOnNext")

        billInfo?.data?.autoVouchers?.let {
            // The voucher list is serialized to JSON and wrapped in the claim event, and that
            // event is serialized again before posting.
            EventCenter2.getInstance().post("ec_vouchers_claim_success_event", JsonUtils3.toJson(CouponClaimSuccessEvent(JsonUtils3.toJson(it))))
        }

        val previous = responseHolder.element
        if (previous != null) {
            val current = billInfo!!
            val mergedData = previous.data?.merge(current.data)
            // A chunk code of 0 or an empty message falls back to the held response. For example,
            // held code 0 and message "ok" plus a chunk with code 0 and "" keeps 0 and "ok", while
            // a chunk code of 5 replaces the code.
            responseHolder.element = BillInfoResponse(
                current.code.takeUnless { it == 0 } ?: requireNotNull(responseHolder.element).code,
                current.message.takeIf { message -> !TextUtils.isEmpty(message) } ?: requireNotNull(responseHolder.element).message,
                mergedData,
                null
            )
        } else {
            responseHolder.element = billInfo
        }

        responseHolder.element?.data?.let {
            val summary = it
            val isWaitChunk = trackEnabled
            val allowReq = allowRetry
            val repository = billInfoRepository
            val paramMap = params
            val count = pageCount
            val err = errorHolder
            val req = request

            val vcValues = BillInfoParser.parseVoucherValue(summary)
            val trackInfo = BillInfoParser.parseTrackInfo(summary)
            val vcTuple = BillInfoParser.parseVoucherTuple(summary)

            EventTracker25.updateVoucherInfo(
                vcTuple.second,
                trackInfo,
                ListAccess.getOrNull(0, vcTuple.first) ?: "",
                ListAccess.getOrNull(1, vcTuple.first) ?: "",
                vcValues,
                ListAccess.getOrNull(2, vcTuple.first) ?: ""
            )

            // The first-chunk render runs only for a chunk that starts rendering and is not also
            // the last one, so a single chunk that is both never triggers it.
            if (isWaitChunk && (summary.beginRenderChunk == true && summary.lastChunk != true)) {
                ModuleManager.billInfoFirstChunkTime = System.currentTimeMillis()
                MainThreadHandler.post { FirstChunkRender.onFirstChunk(summary, req) }
            }

            if (summary.lastChunk == true) {
                if (isWaitChunk) {
                    ModuleManager.billInfoLastChunkTime = System.currentTimeMillis()
                }
                EventTracker25.apiDuration = SystemClock.elapsedRealtime() - EventTracker25.requestStartTime
                val retry = repository.checkRetry(responseHolder.element, null)
                if (retry) {
                    // retryRequired is only ever set to true here and is never cleared by this
                    // handler.
                    repository.retryRequired = retry
                }
                // The reported retry state is true when a retry is needed; otherwise it is the
                // constructor's allowRetry.
                val newRetryState = if (retry) true else allowReq
                repository.reportBillInfo(paramMap, responseHolder.element, newRetryState, isWaitChunk, count)
                EventTracker25.logRequestResult(responseHolder.element, isWaitChunk, err.element?.message)
                BillInfoViewModel.onBillInfoLoaded(responseHolder.element)
            }
        }
        TraceHelper.end("OrderSubmitRepository@9af5.tryFetchBillInfoByChunk$4")
    }
}
