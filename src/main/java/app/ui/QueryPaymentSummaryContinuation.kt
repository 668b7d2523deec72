/*
 * Prices a set of payment methods through the bill info render API and reports the result through
 * a callback. The function first stores the input on IndependentPricingHelper. It then builds a
 * main method list, plus one entry for each credit method that needs pricing, and assembles the
 * request params. The render call runs on the IO dispatcher, and the result goes to a success
 * block or a failure block on Main. latestRequestId is a shared field, so a response can be
 * dropped when a later call overwrites that field while this one is waiting.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentCombinePaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentCreditInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentPaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRenderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentBillSummary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Coroutine implementation of `queryPaymentSummary`.
 *
 * Builds the independent pricing request for the given payment methods, calls the
 * bill info render API and hands the result to the callback on the main thread.
 */
internal suspend fun queryPaymentSummary(
    paymentMethodsData: PaymentMethodsData?,
    paymentScene: String,
    requestId: String,
    isLatestMethodRequest: Boolean,
    selectedPaymentMethod: PaymentMethod?,
    queryPaymentSummaryCallback: ResultCallback?,
    needUpdatePaymentMethodsData: Boolean,
    billInfoId: String,
    onlyUpdateLatestRequest: Boolean
) {
    // Starts as isLatestMethodRequest. It decides whether selectedPaymentMethod is passed into
    // each list build, and its final value goes to both the success and the failure block.
    var preferMethod = isLatestMethodRequest
    // Every exit below, including the three early returns, ends this same trace label, so any new
    // return needs a matching end.
    TraceLogger.begin("PaymentPricingHelper@c559.queryPaymentSummary$1")

    // Null input returns without calling the callback and without changing currentPaymentData.
    if (paymentMethodsData == null) {
        TraceLogger.end("PaymentPricingHelper@c559.queryPaymentSummary$1")
        return
    }

    // Stored before any request is built, so the shared state holds this data even if the response
    // is later discarded.
    IndependentPricingHelper.currentPaymentData = paymentMethodsData

    PaymentPricingJson.trackEvent(
        paymentScene, "construct_payment_methods", "/api/v1/shop/bill_info/render", null,
        null, null, null, null, null, null, requestId, 1016
    )

    // The main list is built with no credit method; the selected method is passed only when
    // preferMethod is true.
    val mainMethodList = if (preferMethod) {
        IndependentPricingHelper.buildPaymentMethodList(
            paymentMethodsData, selectedPaymentMethod, null
        )
    } else {
        IndependentPricingHelper.buildPaymentMethodList(paymentMethodsData, null, null)
    }

    val creditInfoMethods = mutableListOf<IndependentCreditInfo>()

    // Only credit entries that pass needsPricingInCreditInfo are priced, and an entry with a null
    // credit method is skipped by the let below.
    paymentMethodsData.combinePaymentInfo?.creditInfoList?.forEach { creditInfo ->
        if (!IndependentPricingHelper.needsPricingInCreditInfo(creditInfo.creditPaymentMethod)) return@forEach

        creditInfo.creditPaymentMethod?.let { creditMethod ->
            val pricingInfo = IndependentPricingHelper.toIndependentPricingInfo(creditMethod)
            val methodList = if (preferMethod) {
                IndependentPricingHelper.buildPaymentMethodList(
                    paymentMethodsData, selectedPaymentMethod, creditMethod
                )
            } else {
                preferMethod = false
                IndependentPricingHelper.buildPaymentMethodList(
                    paymentMethodsData, null, creditMethod
                )
            }
            // Pairs the converted credit method with a method list built for that credit method,
            // and carries remainedAmount over as remainAmount.
            creditInfoMethods.add(
                IndependentCreditInfo(
                    creditPaymentMethod = pricingInfo,
                    paymentMethods = methodList,
                    remainAmount = creditInfo.remainedAmount
                )
            )
        }
    }

    // With nothing to price, the callback gets onSuccess and no request is sent. latestRequestId
    // is left unchanged, so an older request still in flight is not marked stale.
    if (mainMethodList.isNullOrEmpty() && creditInfoMethods.isEmpty()) {
        queryPaymentSummaryCallback?.onSuccess()
        TraceLogger.end("PaymentPricingHelper@c559.queryPaymentSummary$1")
        return
    }

    // Runs the refresh on Main before the request. The same flag later decides whether the loading
    // dialog is dismissed for a stale response.
    if (needUpdatePaymentMethodsData) {
        withContext(Dispatchers.Main) { PaymentSummaryRefreshLambda().invoke() }
    }

    // No combine info at all when there is no credit method to price
    val combinedPaymentInfo = creditInfoMethods.ifEmpty { null }?.let {
        IndependentCombinePaymentInfo(creditInfoList = it)
    }

    // With the pricing-track setting on, the input params are copied into a LinkedHashMap, so the
    // added keys never change paymentMethodsData's own map. For example, a null renderTime sends
    // num_of_consult as "0".
    val independentPricingParamForDto: Map<String, String>? =
        if (SettingsManager.getInstance()
                .getBooleanValue("pipo_independent_pricing_track", false)
        ) {
            val baseParam = paymentMethodsData.independentPricingParam
            val dto = if (baseParam != null) {
                LinkedHashMap(baseParam)
            } else {
                LinkedHashMap<String, String>()
            }
            dto.put("consult_track_id", paymentMethodsData.payTrackInfo?.mainTrackId.orEmpty())
            dto.put(
                "num_of_consult",
                (paymentMethodsData.payTrackInfo?.renderTime ?: 0).toString()
            )
            dto
        } else {
            paymentMethodsData.independentPricingParam
        }

    val independentPaymentMethodsData = IndependentPaymentMethodsData(
        paymentMethods = mainMethodList,
        combinePaymentInfo = combinedPaymentInfo,
        independentPricingParam = independentPricingParamForDto
    )

    // Built the same way as the map above. With the setting on, this is a separate map instance
    // from the one in the DTO; with it off, both refer to the input map.
    val independentPricingParam: Map<String, String>? =
        if (SettingsManager.getInstance()
                .getBooleanValue("pipo_independent_pricing_track", false)
        ) {
            val baseParam = paymentMethodsData.independentPricingParam
            val merged = if (baseParam != null) {
                LinkedHashMap(baseParam)
            } else {
                LinkedHashMap<String, String>()
            }
            merged.put("consult_track_id", paymentMethodsData.payTrackInfo?.mainTrackId.orEmpty())
            merged.put(
                "num_of_consult",
                (paymentMethodsData.payTrackInfo?.renderTime ?: 0).toString()
            )
            merged
        } else {
            paymentMethodsData.independentPricingParam
        }

    // The same mainMethodList is sent both at the top level and inside
    // independentPaymentMethodsData.
    val paymentParams = PaymentParams(
        paymentMethods = mainMethodList,
        consultationId = paymentMethodsData.consultationId,
        independentPaymentMethodsData = independentPaymentMethodsData,
        independentPricingParam = independentPricingParam,
        riskControlParam = IconFactory.buildRiskControlParam(null)
    )

    val request = BillInfoRenderRequest(billInfoId = billInfoId, paymentParams = paymentParams)

    PaymentPricingJson.trackEvent(
        paymentScene, "start_request", "/api/v1/shop/bill_info/render", null, null, null,
        PaymentPricingJson.buildRequestExtra(
            paymentMethodsData, mainMethodList,
            request.paymentParams?.independentPaymentMethodsData
        ),
        null, null, null, requestId, 952
    )

    // Set just before the call. If a later invocation overwrites it while this one waits on IO,
    // the check below treats this response as stale.
    IndependentPricingHelper.latestRequestId = requestId
    // The elapsed time taken from this value covers the dispatch to IO as well as the render call.
    val requestStartTs = System.currentTimeMillis()
    val response = withContext(Dispatchers.IO) { BillInfoRenderBlock(request).invoke() }

    // Async mode needs the price config setting to be enabled; a null onlyUpdateLatestRequest in
    // that config counts as true.
    val isAsyncMode = if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
        EcPaymentIndependentPriceConfigSettings.getConfig().onlyUpdateLatestRequest ?: true
    } else false

    if (isAsyncMode) {
        // Either the caller's flag or the silent-request setting, which defaults to true, turns on
        // the stale check.
        val enabled = onlyUpdateLatestRequest
            || SettingsManager.getInstance()
            .getBooleanValue("ec_payment_pricing_silent_request_optimization", true)
        // A newer request has been sent meanwhile, so this response is stale
        if (enabled && IndependentPricingHelper.latestRequestId != requestId) {
            if (needUpdatePaymentMethodsData) {
                // The dialog is dismissed only when needUpdatePaymentMethodsData is set, and a
                // discarded response never reaches the callback.
                IndependentPricingHelper.dismissLoadingDialog()
            }
            PaymentPricingJson.trackDebug(
                "queryPaymentSummary--onlyUpdateLatestRequest",
                "discard response, current: $requestId, latest: ${IndependentPricingHelper.latestRequestId}"
            )
            TraceLogger.end("PaymentPricingHelper@c559.queryPaymentSummary$1")
            return
        }
    }

    val renderData = response?.data?.paymentRenderData
    val elapsedMs = System.currentTimeMillis() - requestStartTs

    val methodsDescription = PaymentPricingJson.describePaymentMethods(
        renderData?.paymentMethods, renderData?.paymentMethodsData
    )
    val paymentSummary: List<PaymentBillSummary>? = renderData?.paymentSummary
    // The summary JSON is built only when the default config is enabled. runCatching turns any
    // exception during the build into null, so the end_request event is still tracked. Each
    // summary becomes one object, and a null paymentSummary gives an empty array.
    val billSummaryJson = if (!EcPaymentIndependentPriceDefaultConfig.isEnabled()) {
        null
    } else {
        runCatching {
            val array = JSONArray()
            paymentSummary?.forEach { summary ->
                val item = JSONObject()
                item.safePut("pm_id", summary.paymentMethodId)
                item.safePut("unit_id", summary.paymentUnitId)
                item.safePut("price_version_id", summary.paymentPriceVersionId)
                item.safePut("summary_type", summary.paymentBillSummaryType?.value)
                item.safePut("price", summary.billSummary?.total?.priceVal)
                item.safePut("invisible_params", summary.billSummary?.invisibleParams)
                item.safePut("bill_items_size", summary.billSummary?.billItems?.size)
                array.put(item)
            }
            array.toString()
        }.getOrNull()
    }

    // A missing response is logged with the code "empty" and a null message.
    PaymentPricingJson.trackEvent(
        paymentScene, "end_request", "/api/v1/shop/bill_info/render", elapsedMs,
        response?.code?.toString() ?: "empty", response?.message,
        null,
        methodsDescription,
        billSummaryJson,
        renderData?.paymentServiceFeeToken,
        requestId, 64
    )

    // Success needs a non-null response, isCodeOK and non-null render data. Anything else,
    // including a null response, goes to the failure block, which is also given the response and
    // onlyUpdateLatestRequest.
    if (response != null && response.isCodeOK() && renderData != null) {
        withContext(Dispatchers.Main) {
            PaymentSummaryQuery(
                paymentMethodsData, renderData, selectedPaymentMethod,
                preferMethod, paymentScene, queryPaymentSummaryCallback, requestId
            ).invoke()
        }
    } else {
        withContext(Dispatchers.Main) {
            PaymentFailureBlock(
                selectedPaymentMethod, preferMethod, onlyUpdateLatestRequest,
                response, queryPaymentSummaryCallback
            ).invoke()
        }
    }

    // The normal path ends the trace after the Main dispatch returns, so the trace spans the
    // callback work as well.
    TraceLogger.end("PaymentPricingHelper@c559.queryPaymentSummary$1")
}
