/*
 * Runs one payment-method price calculation as a suspend call. It builds cash and credit payment
 * method lists from the given PaymentMethodsData and posts them to the calc_payment_method_price
 * endpoint on the IO dispatcher. It then hands the outcome to IndependentPricingHelper on the main
 * dispatcher. Tracking events for construction, request start and request end all carry the same
 * requestId. IndependentPricingHelper holds the shared state: this code writes currentPaymentData
 * and cachedSessionId, then reads cachedSessionId back after the response to discard replies that
 * a later execute has superseded.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CalcPaymentMethodPriceData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CalcPaymentMethodPriceRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentCombinePaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentCreditInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.IndependentPaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayRiskControlParam

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds every input for a single query and does no work until execute is called; callback may be
 * null and is passed unchanged to the helper calls.
 */
class PaymentPriceQueryCoroutine(
    private val data: PaymentMethodsData?,
    private val trackingTag: String,
    private val requestId: String,
    private val useSelectedMethod: Boolean,
    private val selectedMethod: PaymentMethod?,
    private val callback: ResultCallback?,
    private val silentRequest: Boolean,
    private val pricingTag: String?,
    private val paymentMethodIds: List<String>?,
    private val extraParam: String?,
    private val isSilent: Boolean
) {

    /**
     * Each return below is preceded by ending the same trace section opened here, so begin and end
     * stay paired on every normal exit.
     */
    suspend fun execute() {
        TraceSection.begin("PaymentPricingHelper@c559.queryPaymentPrice\$1")
        val data = this.data
        // With no payment data there is nothing to price, so it returns without tracking,
        // requesting or notifying the callback.
        if (data == null) {
            TraceSection.end("PaymentPricingHelper@c559.queryPaymentPrice\$1")
            return
        }
        var isSilentRequest = silentRequest
        val useSelection = useSelectedMethod
        // Stored before any suspension so that other helper code sees the data this query is
        // pricing.
        IndependentPricingHelper.currentPaymentData = data
        PaymentPricingJson.trackRequest(
            trackingTag,
            "construct_payment_methods",
            "/api/v1/trade/order/calc_payment_method_price",
            requestId = requestId
        )
        // The selected method is passed to the list builder only when useSelectedMethod is true;
        // otherwise null is passed and the selection plays no part.
        val cashMethods = if (useSelection) {
            IndependentPricingHelper.buildPaymentMethodList(data, selectedMethod, null)
        } else {
            IndependentPricingHelper.buildPaymentMethodList(data, null, null)
        }
        var creditInfos = ArrayList<IndependentCreditInfo>()
        var combineInfo = data.combinePaymentInfo
        // Only credit entries whose method needs pricing produce an IndependentCreditInfo; for
        // example, two credit entries with one needing pricing give a list of size one.
        combineInfo?.creditInfoList?.let { infoList ->
            for (creditInfo in infoList) {
                if (IndependentPricingHelper.needsPricingInCreditInfo(creditInfo.creditPaymentMethod)) {
                    creditInfo.creditPaymentMethod?.let { method ->
                        val pricingInfo = IndependentPricingHelper.toIndependentPricingInfo(method)
                        val methodList = if (useSelection) {
                            IndependentPricingHelper.buildPaymentMethodList(data, selectedMethod, method)
                        } else {
                            IndependentPricingHelper.buildPaymentMethodList(data, null, method)
                        }
                        creditInfos.add(
                            IndependentCreditInfo(
                                pricingInfo,
                                methodList,
                                creditInfo.remainedAmount
                            )
                        )
                    }
                }
            }
        }
        // If neither list has anything to price, the query reports success at once and makes no
        // network call.
        if (cashMethods.isNullOrEmpty() && creditInfos.isEmpty()) {
            callback?.onSuccess()
            TraceSection.end("PaymentPricingHelper@c559.queryPaymentPrice\$1")
            return
        }
        // The loading dialog is shown only when silentRequest is true, and it is shown on the main
        // dispatcher because it is UI work.
        if (isSilentRequest) {
            withContext(Dispatchers.Main) {
                SecSdkHelper.showLoadingDialogWithDefaultDelay()
            }
        } else {
            isSilentRequest = false
        }
        val riskParam: PayRiskControlParam? = PipoBnplHelper.buildRiskControlParam(null)
        val consultationId = data.consultationId
        // The combine pricing wrapper is left null rather than sent with an empty credit list.
        val combinePricing = if (creditInfos.isEmpty()) null else IndependentCombinePaymentInfo(creditInfos)
        val combineParams = data.independentPricingParam
        val methodsData = IndependentPaymentMethodsData(
            cashMethods,
            combinePricing,
            combineParams
        )
        // cashMethods and independentPricingParam are sent both at the top level of the request
        // and inside methodsData.
        val request = CalcPaymentMethodPriceRequest(
            pricingTag,
            paymentMethodIds,
            extraParam,
            riskParam,
            cashMethods,
            consultationId,
            methodsData,
            data.independentPricingParam
        )
        val methodsJson = request.independentPaymentMethodsData
        PaymentPricingJson.trackRequest(
            trackingTag,
            "start_request",
            "/api/v1/trade/order/calc_payment_method_price",
            requestJson = PaymentPricingJson.toRequestJson(data, cashMethods, methodsJson),
            requestId = requestId
        )
        // The id is recorded before the request suspends, so a later execute that starts during
        // the wait overwrites it and this query can detect that it is outdated.
        IndependentPricingHelper.cachedSessionId = requestId
        val startTime = System.currentTimeMillis()
        val response: Response<CalcPaymentMethodPriceData>? = withContext(Dispatchers.IO) {
            PaymentApi.getPaymentApi().calcPaymentMethodPrice(request)
        }
        // With the settings disabled nothing is dropped; with them enabled and
        // onlyUpdateLatestRequest unset, the default is true and outdated replies are dropped.
        val mayDrop = if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
            EcPaymentIndependentPriceConfigSettings.getSettings().onlyUpdateLatestRequest ?: true
        } else {
            false
        }
        // A newer request has been started meanwhile: ignore this outdated response
        if (mayDrop && (isSilent || SettingsManager.LIZLLL().LIZ("ec_payment_pricing_silent_request_optimization", true)) && IndependentPricingHelper.cachedSessionId != requestId) {
            // Hides the dialog that was shown earlier under the same flag, because the success and
            // failure handlers are skipped on this path.
            if (isSilentRequest) {
                IndependentPricingHelper.hideLoadingDialog()
            }
            val latest = IndependentPricingHelper.cachedSessionId
            val debugMsg = StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append("discard response, current: ")
                    .append(requestId)
                    .append(", latest: ")
                    .append(latest)
            )
            PaymentPricingJson.trackDebug("queryPaymentPrice--onlyUpdateLatestRequest", debugMsg)
            TraceSection.end("PaymentPricingHelper@c559.queryPaymentPrice\$1")
            return
        }
        val responseData = response?.data
        // Measured from just before the network call, so it includes the IO round trip and the
        // discard check.
        val duration = System.currentTimeMillis() - startTime
        // A null response is tracked as the code "empty"; otherwise the response code is converted
        // to its string form.
        val code = (if (response != null) response.code else "empty").toString()
        val responseMessage = response?.message
        val methodsList = responseData?.paymentMethods
        val methodsDataInfo = responseData?.paymentMethodsData
        val responseJson = PaymentPricingJson.toPaymentMethodsJson(methodsList, methodsDataInfo)
        val paymentPriceList = responseData?.paymentPrice
        // Built only when the default config is enabled, and any exception while building the JSON
        // yields null instead of failing the query.
        val paymentPriceJson = if (EcPaymentIndependentPriceDefaultConfig.isEnabled()) {
            runCatching {
                JSONArray().also { array ->
                    paymentPriceList?.forEach { item ->
                        array.put(
                            JSONObject().apply {
                                JsonPutHelper.putNullable(this, "pm_id", item.paymentMethodId)
                                JsonPutHelper.putNullable(this, "unit_id", item.paymentUnitId)
                                JsonPutHelper.putNullable(this, "price_version_id", item.paymentPriceVersionId)
                                JsonPutHelper.putNullable(this, "summary_type", item.paymentBillSummaryType?.value)
                                JsonPutHelper.putNullable(this, "price", item.paymentSummary?.total?.priceVal)
                                JsonPutHelper.putNullable(this, "invisible_params", item.paymentSummary?.invisibleParams)
                                JsonPutHelper.putNullable(this, "bill_items_size", item.paymentSummary?.billItems?.size)
                            }
                        )
                    }
                }.toString()
            }.getOrNull()
        } else {
            null
        }
        PaymentPricingJson.trackRequest(
            trackingTag,
            "end_request",
            "/api/v1/trade/order/calc_payment_method_price",
            duration = duration,
            code = code,
            message = responseMessage,
            responseJson = responseJson,
            paymentPriceJson = paymentPriceJson,
            paymentServiceFeeToken = responseData?.paymentServiceFeeToken,
            requestId = requestId
        )
        // It counts as a failure if the response is missing, its code is not OK, or it carries no
        // data; callbacks run on the main dispatcher.
        if (response == null || !response.isCodeOK || responseData == null) {
            withContext(Dispatchers.Main) {
                IndependentPricingHelper.handleQueryFailure(
                    selectedMethod,
                    useSelection,
                    isSilent,
                    callback
                )
            }
        } else {
            // The original payment data and the response data both go to the success handler,
            // which runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                IndependentPricingHelper.handleQuerySuccess(
                    data,
                    responseData,
                    selectedMethod,
                    useSelection,
                    trackingTag,
                    callback
                )
            }
        }
        // Closes the trace section on the normal completion path.
        TraceSection.end("PaymentPricingHelper@c559.queryPaymentPrice\$1")
    }
}
