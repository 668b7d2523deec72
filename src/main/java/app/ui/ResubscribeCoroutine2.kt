/*
 * Recovers a lapsed subscription and restarts its purchase through the billing flow. It loads a
 * history order map and builds the entitlement-id list from it, then runs the contract-recovery
 * request and the template fetch at once. It picks the template for the recovered base plan,
 * queries the store for that plan's offer token and writes the token into the recovered in-app
 * request. It then records the order and starts payment with a ResubscribeCallback. Every early
 * exit reports to callback and ends the trace before returning.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubActiveOrderListSizeLimitSetting
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.coroutines.suspendCoroutine

/**
 * Shared tag for every log line written by this file.
 */
private const val LOG_TAG = "ResubscribeStrategy"

/**
 * callback receives exactly one outcome from the early exits in resubscribe, or is handed to
 * ResubscribeCallback once payment starts.
 */
internal class ResubscribeCoroutine2(
    private val callback: OrderCallback,
    private val purchaseState: PurchaseState,
    private val activity: HostActivity,
    private val request: FetchParams2,
) {

    /**
     * Each return path calls TraceLogger.end with the same bizTag that was opened at its start.
     */
    suspend fun resubscribe(
        scope: CoroutineScope2,
    ) {
        val bizTag = "ResubscribeStrategy@84ad.resubscribe\$1"
        TraceLogger.begin(bizTag)
        // A null job result becomes an empty map, so the size check and logging loop below still
        // run.
        val recoverContractResponse =
            scope.async(job = ResubscribeHistoryOrderMapJob()).await()?.fieldMap ?: mapOf()
        val reqJson = JSONObject().apply {
            put(
                "current_channel_entitlement_ids",
                if (recoverContractResponse.values.size >= LiveSubActiveOrderListSizeLimitSetting.value) {
                    JSONArray()
                } else {
                    JSONArray(recoverContractResponse.values.map { it.text })
                }
            )
        }
        val currentChannelEntitlementIds = reqJson.toJsonString()

        // Both jobs are started before either is awaited, so recovery and template fetch overlap;
        // recovery must come after the history map because it consumes the entitlement ids.
        val recoverResultDeferred = scope.async(
            job = RecoverContractSuspend(
                purchaseState = purchaseState,
                request = request,
                currentChannelEntitlementIds = currentChannelEntitlementIds
            )
        )
        val fetchResultDeferred = scope.async(job = ResubscribeFetchJob(request = request))
        val recoverResponse = recoverResultDeferred.await()
        val templateListData = fetchResultDeferred.await()

        Logger.i(LOG_TAG, "history order map: ")
        for ((key, value) in recoverContractResponse) {
            Logger.i(LOG_TAG, "key: $key value: $value")
        }

        val recoverResult = recoverResponse?.data

        // A present but empty in-app request means the contract could not be recovered
        if (recoverResult == null || recoverResult.inAppRequest?.isEmpty() == true) {
            callback.onFail(-1, "recover contract/failed")
            Logger.i(LOG_TAG, "recover contract/failed")
            TraceLogger.end(bizTag)
            return
        }
        // The backend reports the subscription as already restored, so success is signalled with
        // placeholder tokens and no order.
        if (recoverResult.alreadySucceed) {
            callback.onSuccess(
                orderId = null,
                contractId = "success",
                purchaseToken = "success",
                purchaseInfo = null
            )
            ToastUtils.showToast(R.string.resubscribe_already_succeeded)
            TraceLogger.end(bizTag)
            return
        }
        val templateList = templateListData?.templateList
        if (templateList.isNullOrEmpty()) {
            callback.onFail(-1, "no template info")
            Logger.i(LOG_TAG, "no template info to resubscribe")
            TraceLogger.end(bizTag)
            return
        }
        val targetBasePlanId = recoverResult.basePlanId
        var inAppRequest = recoverResult.inAppRequest ?: ""
        val contractId = recoverResult.contractId ?: ""
        // Only the first template with a matching base plan is used; later duplicates are ignored.
        val targetTemplate = templateList.firstOrNull { it.basePlanId == targetBasePlanId }
        val iapId = targetTemplate?.iapId
        if (targetTemplate == null) {
            callback.onFail(
                -1, "no target template base plan id=$targetBasePlanId"
            )
            Logger.i(LOG_TAG, "no target template base plan id=$targetBasePlanId")
            ToastUtils.showToast(R.string.resubscribe_failed)
            TraceLogger.end(bizTag)
            return
        }
        Logger.i(LOG_TAG, "template info in resubscribe: ")
        for (tplInfo in templateList) {
            Logger.i(
                LOG_TAG,
                "tpl data: iap_id=${tplInfo?.iapId} base_plan_id=${tplInfo?.basePlanId} "
            )
        }
        var bgMerchantId = "YOUR_MERCHANT_ID"

        // Suspends until ProductDetailCallback2 resumes with the plan's base offer or with null.
        val iapSubscriptionProduct: IapSubscriptionProduct? =
            suspendCoroutine { continuation ->
                val startTime = System.currentTimeMillis()
                val productQuery = ProductQuery(
                    bgMerchantId,
                    Collections.singletonList(iapId),
                    "subs"
                )
                purchaseState.paymentService.onAction(
                    action = ProductDetailCallback2(
                        startTime = startTime,
                        productId = targetTemplate.iapId,
                        basePlanId = targetTemplate.basePlanId,
                        continuation = continuation
                    ),
                    params = productQuery
                )
            }

        // A null product yields an empty token, which ends the flow at the check below.
        val targetOfferToken = iapSubscriptionProduct?.offerToken ?: ""
        Logger.i(
            LOG_TAG,
            "The target offer token $targetOfferToken base plan id=${targetBasePlanId}"
        )

        if (targetOfferToken.isNullOrBlank()) {
            callback.onFail(-1, "no offer token")
            ToastUtils.showToast(R.string.resubscribe_failed)
            TraceLogger.end(bizTag)
            return
        }
        // Adds the offer token to the recovered request and lets a merchant_id in that request
        // replace the current merchant id; a parse error leaves inAppRequest empty.
        kotlin.runCatching {
            inAppRequest = try {
                val inAppRequestJson = JSONObject(inAppRequest)
                inAppRequestJson.put("offer_id_token", targetOfferToken)
                inAppRequestJson.optString("merchant_id")?.let { bgMerchantId = it }
                inAppRequestJson.toJsonString()
            } catch (e: Exception) {
                Logger.e(LOG_TAG, "pass biz content error", e)
                ""
            }
        }
        Logger.i(LOG_TAG, "final biz content $inAppRequest")

        // The purchase request holds only a weak reference, so it does not keep the activity
        // alive.
        val activityRef = WeakReference(activity)
        val targetPackageId = targetTemplate.packageId ?: ""
        val targetIapProductId = iapId ?: ""

        val billingPurchaseRequest = PurchaseRequest(
            activityRef = activityRef,
            packageId = targetPackageId,
            needWaiting = false,
            needConvert = true,
            scene = request.scene,
            isContractFreeze = false,
            orderType = "auto_sub",
            targetSkuId = targetIapProductId,
            source = "recover_sub",
            payload = emptyMap()
        )
        // The recovered contract id travels with the purchase request as its extra token.
        billingPurchaseRequest.extraToken = contractId
        billingPurchaseRequest.contractIntent = -1
        // The order is tracked under the contract id before payment, and its status is moved to
        // IAP_STARTED just before pay is called.
        BillingOrderTracker.recordOrder(
            invoker = request.scene,
            state = -1,
            orderId = contractId,
            isSubscription = true
        )
        val paymentService = purchaseState.paymentService
        val productId = purchaseState.pendingProductId
        val fromScene = request.scene
        val merchantId = bgMerchantId
        val bizContent = inAppRequest
        try {
            // Any throwable from parsing, context creation or starting payment is caught below and
            // reported to callback as -100.
            val productInfo = ProductInfoParser.parseProduct(bizContent)
            val billingContext = BillingContextFactory.create(
                bizContent,
                UserService.getInstance().user().currentUserId.toString()
            )
            val paymentParams = IapRequestParams(
                merchantId,
                true,
                productInfo,
                billingContext
            )

            // Passed to ResubscribeCallback so it can time the payment from this point.
            val createOrderTime = System.currentTimeMillis()

            val payload = HashMap<String, Any>().apply {
                put("order_id", contractId)
                put("source", "recover_sub")
            }
            BillingOrderTracker.updateStatus(
                orderId = contractId,
                state = -1,
                status = PurchaseState2.IAP_STARTED
            )
            // pay returns without the purchase result; ResubscribeCallback later delivers the
            // outcome to callback.
            paymentService.pay(
                activity = activity,
                params = paymentParams,
                action = ResubscribeCallback(
                    contractId = contractId,
                    createOrderTime = createOrderTime,
                    billingPurchaseRequest = billingPurchaseRequest,
                    targetIapProductId = productId,
                    state = purchaseState,
                    fromScene = fromScene,
                    callback = callback,
                ),
                bizParams = payload
            )

        } catch (e: Throwable) {
            ErrorReporter.report("resignup billing flow", e)
            callback.onFail(-100, "unknown error")
            Logger.i(
                LOG_TAG,
                "resign up error ${getLogId(e)} ${e.message}"
            )
        }
        // Reached after payment has been started or after the catch block has handled an error.
        TraceLogger.end(bizTag)
    }
}
