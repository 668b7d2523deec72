/*
 * Times each step of a purchase flow and reports it through PaymentEventReporter with two
 * durations: totalCost, measured since the purchase click, and deltaCost, measured since the last
 * step that moved the baseline. Callbacks must arrive in flow order, because onClickPurchase sets
 * the baseline that every later step measures from. A successful Mp payment stores its context as
 * currentOrder, and the URL-less request callbacks match against it by collection id. When that
 * payment was made inside a lock video, it also arms a one-shot first-frame measurement.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 支付流程耗时追踪
 */
class PaymentTracker4 : PurchaseDispatchListener {
    
    /**
     * Set only by onMpPaymentSuccess. The URL-less request callbacks report only when their
     * collection id matches this order's collection id.
     */
    var currentOrder: PaymentContext2? = null
    var startTime = 0L
    /**
     * Time of the last step that moved the delta baseline. The failure callbacks for order
     * creation and Mp payment leave it unchanged, so the next delta still counts from the step
     * before the failure.
     */
    var lastEventTime = 0L
    /**
     * Zero means no lock-video first frame is pending. It is set on a lock-video payment success
     * and reset after the first frame is reported.
     */
    var lockVideoStartTime = 0L
    var lockVideoOrder: PaymentContext2? = null
    
    override fun onClickPurchase(context: PaymentContext2) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // durations stay valid if the user changes the clock.
        startTime = SystemClock.elapsedRealtime()
        // Setting both fields to the same time makes the click report zero for both durations, and
        // makes the next step's delta equal its total.
        lastEventTime = startTime
        PaymentEventReporter.report(PaymentEvent3.CLICK_PURCHASE, context, context.isVip, null, null, 0L, 0L)
    }
    
    override fun onCreateOrder(context: PaymentContext2) {
        val now = SystemClock.elapsedRealtime()
        // Example: a click at 1000 ms and order creation at 1300 give total 300 and delta 300; a
        // success at 1500 then gives total 500 and delta 200.
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        lastEventTime = now
        PaymentEventReporter.report(PaymentEvent3.CREATE_ORDER, context, context.isVip, null, null, totalCost, deltaCost)
    }
    
    override fun onCreateOrderSuccess(context: PaymentContext2) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        lastEventTime = now
        PaymentEventReporter.report(PaymentEvent3.CREATE_ORDER_SUCCESS, context, context.isVip, "0", null, totalCost, deltaCost)
    }
    
    override fun onCreateOrderFailed(context: PaymentContext2, errorCode: String?, errorMessage: String?) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        PaymentEventReporter.report(PaymentEvent3.CREATE_ORDER_FAILED, context, context.isVip, errorCode, errorMessage, totalCost, deltaCost)
    }
    
    override fun onMpPaymentStart(context: PaymentContext2) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        lastEventTime = now
        PaymentEventReporter.report(PaymentEvent3.MP_PAYMENT_START, context, context.isVip, null, null, totalCost, deltaCost)
    }
    
    override fun onMpPaymentSuccess(context: PaymentContext2) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        PaymentEventReporter.report(PaymentEvent3.MP_PAYMENT_SUCCESS, context, context.isVip, null, null, totalCost, deltaCost)
        
        currentOrder = context
        // A null purchaseParams counts as not in a lock video. A payment outside a lock video
        // clears any first-frame measurement still pending from an earlier payment.
        val isInLockVideo = context.purchaseParams?.isInLockVideo() == true
        if (isInLockVideo) {
            lockVideoStartTime = now
            lockVideoOrder = context
        } else {
            lockVideoStartTime = 0L
            lockVideoOrder = null
        }
    }
    
    override fun onMpPaymentFailed(context: PaymentContext2, errorCode: String?, errorMessage: String?) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        PaymentEventReporter.report(PaymentEvent3.MP_PAYMENT_FAILED, context, context.isVip, errorCode, errorMessage, totalCost, deltaCost)
    }
    
    override fun onUrlLessRequestStart(collectionId: Long?) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        
        // A null id, or an id for a different collection than currentOrder's, is ignored and
        // leaves the baseline where it was. The durations are computed before this check but used
        // only on a match.
        currentOrder?.let { order ->
            if (collectionId != null && order.collection?.collectionId == collectionId) {
                lastEventTime = now
                PaymentEventReporter.report(PaymentEvent3.URL_LESS_REQUEST_START, order, order.isVip, null, null, totalCost, deltaCost)
            }
        }
    }
    
    override fun onUrlLessRequestSuccess(collectionId: Long?) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        
        currentOrder?.let { order ->
            if (collectionId != null && order.collection?.collectionId == collectionId) {
                lastEventTime = now
                PaymentEventReporter.report(PaymentEvent3.URL_LESS_REQUEST_SUCCESS, order, order.isVip, null, null, totalCost, deltaCost)
            }
        }
    }
    
    override fun onUrlLessRequestFailed(collectionId: Long?, errorCode: String?, errorMessage: String?) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        
        currentOrder?.let { order ->
            if (collectionId != null && order.collection?.collectionId == collectionId) {
                lastEventTime = now
                PaymentEventReporter.report(PaymentEvent3.URL_LESS_REQUEST_FAILED, order, order.isVip, errorCode, errorMessage, totalCost, deltaCost)
            }
        }
    }
    
    override fun onConfirmPurchaseStart(context: PaymentContext2) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        lastEventTime = now
        PaymentEventReporter.report(PaymentEvent3.CONFIRM_PURCHASE_START, context, context.isVip, null, null, totalCost, deltaCost)
    }
    
    override fun onConfirmPurchaseSuccess(context: PaymentContext2) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        lastEventTime = now
        PaymentEventReporter.report(PaymentEvent3.CONFIRM_PURCHASE_SUCCESS, context, context.isVip, null, null, totalCost, deltaCost)
    }
    
    override fun onConfirmPurchaseFailed(context: PaymentContext2, errorCode: String?, errorMessage: String?) {
        val now = SystemClock.elapsedRealtime()
        val totalCost = now - startTime
        val deltaCost = now - lastEventTime
        // Unlike the other failure callbacks, this one moves the delta baseline.
        lastEventTime = now
        PaymentEventReporter.report(PaymentEvent3.CONFIRM_PURCHASE_FAILED, context, context.isVip, errorCode, errorMessage, totalCost, deltaCost)
    }
    
    override fun onFirstFrameRender(aweme: Aweme?) {
        val now = SystemClock.elapsedRealtime()
        // A null aweme or missing paid content info gives a null id, which never matches.
        val collectionId = aweme?.mPaidContentInfo?.paidCollectionId
        
        lockVideoOrder?.let { order ->
            if (lockVideoStartTime != 0L && collectionId != null && order.collection?.collectionId == collectionId) {
                val totalCost = now - startTime
                // 首帧耗时从锁定视频支付成功时算起
                val deltaCost = now - lockVideoStartTime
                PaymentEventReporter.report(PaymentEvent3.FIRST_FRAME_RENDER, order, order.isVip, null, null, totalCost, deltaCost)
                // Both fields are reset after the report, so it happens at most once per armed
                // payment and later frames of the same collection are ignored.
                lockVideoStartTime = 0L
                lockVideoOrder = null
            }
        }
    }
}
