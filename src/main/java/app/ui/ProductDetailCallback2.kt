/*
 * Turns one product-details lookup into a single resumption of a suspended coroutine, yielding the
 * base subscription offer of one plan or null. Both outcomes resume the continuation once and send
 * one report whose cost time is measured from startTime. On success, the product is looked up by
 * productId in the event's product map. Its offers are then searched for the one on basePlanId
 * that carries no offer id. A missing product or a missing offer resumes with null and reports a
 * failure.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * startTime is taken by the caller just before the query, so the reported cost covers the whole
 * lookup; continuation must be resumed exactly once per instance.
 */
internal class ProductDetailCallback2(
    private val startTime: Long,
    val productId: String?,
    val basePlanId: String?,
    private val continuation: Continuation<IapSubscriptionProduct?>,
) : StringEventCallback<ProductsEvent> {

    /**
     * Sent as fromApp in every report so these lookups are attributed to subscription recovery.
     */
    private val source = "recover_sub"

    /**
     * A failed query gives no product, so the waiting coroutine gets null and the failure codes
     * from the event are reported.
     */
    override fun onFailure(event: LoadEvent) {
        continuation.resume(null)
        SubscriptionReporter.reportTplIapFail(
            costTime = System.currentTimeMillis() - startTime,
            errorCode = event.errorCode,
            statusCode = event.statusCode,
            errorTag = event.goalName,
            isInternational = true,
            fromApp = source,
            isLiveLogin = true
        )
    }

    override fun onSuccess(event: ProductsEvent) {
        // A null product map or no entry for productId both lead to the null branch below.
        val productDetail = event.products?.get(productId)
        if (productDetail == null) {
            SubscriptionReporter.reportTplIapFail(
                costTime = System.currentTimeMillis() - startTime,
                errorCode = event.errorCode,
                statusCode = event.statusCode,
                errorTag = event.goalName,
                isInternational = true,
                fromApp = source,
                isLiveLogin = true
            )
            continuation.resume(null)
            return
        }
        Logger.i(
            "ResubscribeStrategy",
            "get product detail ${productDetail?.let { GsonProtectorUtils.toJson(Gson(), it) }}"
        )
        // The base offer of the plan is the one without an offer id
        val subscriptionOffer = productDetail?.subscriptionOffer?.firstOrNull { offer ->
            offer.basePlanId == basePlanId && offer.offerId.isNullOrEmpty()
        }
        // For example, with basePlanId "monthly", an offer ("monthly", offerId null) matches,
        // while ("monthly", "promo1") and ("yearly", null) do not.
        if (subscriptionOffer != null) {
            // A success report carries only the count and elapsed time; the two empty strings
            // stand where the failure fields would go.
            SubscriptionReporter.reportTplIapSuccess(
                1,
                System.currentTimeMillis() - startTime,
                "",
                "",
                source,
                true,
                true
            )
            continuation.resume(subscriptionOffer)
        } else {
            SubscriptionReporter.reportTplIapFail(
                costTime = System.currentTimeMillis() - startTime,
                errorCode = event.errorCode,
                statusCode = event.statusCode,
                errorTag = event.goalName,
                isInternational = true,
                fromApp = source,
                isLiveLogin = true
            )
            continuation.resume(null)
        }
    }
}
