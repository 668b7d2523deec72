/*
 * Gathers a payment order's inputs from a PaymentState3 and builds the request objects that later
 * payment calls send. Most fields are copied straight from the state, often from properties with
 * different names, while cashier is parsed with Gson from the state's extra params. The init block
 * fills headerParams, payRequestParams, riskRequestParams and uploadRequest, mostly from that
 * cashier, so a null cashier leaves most request fields null. The status flags at the end all
 * start false except checkoutEnabled, and stay mutable for callers.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.n
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.EcUploadPayInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class PayOrder(
    state: PaymentState3
) {
    val context: Context = state.appContext
    val sourceInfo: List<String>? = state.sourceInfo
    val orderId: String? = state.orderId
    var newPayInfo: NewPayInfo? = state.newPayInfo
    var payCallback: PayDialog? = state.paymentConfig
    val eventSink: BindResultListener? = state.assetHelper
    /**
     * Parsed once at construction; an exception of type s during parsing leaves cashier null.
     */
    val cashier: Cashier? = parseCashier(state.extraParams)
    val preRiskId: String? = state.bizType
    val paymentInfo: PaymentInfo? = state.paymentInfo
    /**
     * A missing map becomes an empty HashMap, so lookups such as extraParams["source_info"] yield
     * null instead of failing.
     */
    val extraParams: Map<String, Any?> = state.paramMap ?: HashMap()
    val merchantOrderId: String? = state.payUrl
    val paymentSourceId: String? = state.cashierUrl
    val installmentEnabled: Boolean? = state.isSecondPay
    val pipoRequestId: String? = state.responseData
    val oneClickPayContext: OneClickPayContext? = state.oneClickContext
    val bizType: String? = state.sceneId
    val sceneCode: String? = state.sourceScene
    val sessionId: String = state.requestId
    var riskInfo: String? = state.merchantId
    val paymentMethodsData: PaymentMethodsData? = state.methodsData
    val pipoEnabled: Boolean = state.isRetry
    val autoSubmit: Boolean = state.isFromCache
    val startTime: Long = state.startTimeMillis
    val retryable: Boolean = state.isLoading

    /**
     * These four request objects start empty, and uploadRequest starts with all four constructor
     * arguments null; the init block below fills them.
     */
    val headerParams = OrderParams()
    val payRequestParams = PayParams()
    val riskRequestParams = RiskRequestParams()
    val uploadRequest = EcUploadPayInfoRequest(null, null, null, null)

    var isFinished: Boolean = false
    var isCancelled: Boolean = false
    var isLoading: Boolean = false
    var checkoutEnabled: Boolean = true
    var needPollStatus: Boolean = false

    /**
     * Only exceptions of type s are caught here; any other exception propagates out of the
     * PayOrder constructor.
     */
    private fun parseCashier(cashierJson: n?): Cashier? {
        return try {
            val gson = JsonMapUtils6.getGson()
            val settings = ServiceLocator9.getSettings()
            // The settings decide whether the target type comes from Kotlin reflection or a TypeToken
            val type = if (settings != null && settings.useTypeOf) {
                typeOf<Cashier>().javaType
            } else {
                object : TypeToken<Cashier>() {}.type
            }
            // The `as?` cast yields null rather than throwing when the parsed value is not a
            // Cashier.
            GsonProtectorUtils.fromJson(gson, cashierJson, type) as? Cashier
        } catch (e: s) {
            null
        }
    }

    /**
     * Runs after every property initializer above, in declaration order, so cashier and the four
     * request objects already exist here.
     */
    init {
        val clientInfo = ClientInfo().apply {
            env = cashier?.env
            platform = "android"
            originKey = cashier?.originKey
            locale = cashier?.locale
        }

        headerParams.apply {
            chargeId = cashier?.paymentParams?.chargeId
            nonce = cashier?.nonce
            merchantUserId = cashier?.merchantUserId
            merchantId = cashier?.merchantId
            paymentReference = cashier?.paymentParams?.paymentReference
            this.clientInfo = clientInfo
            // Each request object reads currentTimeMillis on its own, so their timestamps can
            // differ by a few milliseconds.
            timestamp = System.currentTimeMillis().toString()
            headers = mapOf("Referer" to RefererProvider.getReferer())
            // matchOrderScene is given merchantOrderId before the first getErrorMapping call; the
            // same mapping is then fetched again for each of the four request objects.
            ErrorCodeHandler2.matchOrderScene(merchantOrderId)
            entranceKey = ErrorCodeHandler2.getErrorMapping(
                "order_submit", "payment"
            )
        }

        payRequestParams.apply {
            merchantUserId = cashier?.merchantUserId
            merchantId = cashier?.merchantId
            timestamp = System.currentTimeMillis().toString()
            chargeId = cashier?.paymentParams?.chargeId
            // Falls back to amountBeforePaymentPromotion when StringParser finds pipoQuoteAmount
            // empty; for example, a quote of "" and a pre-promotion amount of "12.00" sends
            // "12.00".
            pipoQuoteAmount = if (StringParser.isNotEmpty(cashier?.paymentParams?.pipoQuoteAmount)) {
                cashier?.paymentParams?.pipoQuoteAmount
            } else {
                cashier?.paymentParams?.amountBeforePaymentPromotion
            }
            amount = cashier?.paymentParams?.amount
            currency = cashier?.paymentParams?.currency
            isDirect = true
            currencyCode = cashier?.paymentParams?.currency
            nonce = cashier?.nonce
            paymentReference = cashier?.paymentParams?.paymentReference
            // The parse path runs only when pre-risk is enabled and preRiskId is non-null. It
            // parses cashier.riskInfo, calls LJJII with "pre_risk_id" and preRiskId, and
            // serializes the result back to a string. If that parse throws s or yields null,
            // riskInfo ends up null instead of the raw string; otherwise the raw string passes
            // through.
            riskInfo = if (PreRiskConfig.isPreRiskEnabled() && preRiskId != null) {
                try {
                    val gson = JsonMapUtils6.getGson()
                    val settings = ServiceLocator9.getSettings()
                    val type = if (settings != null && settings.useTypeOf) {
                        typeOf<n?>().javaType
                    } else {
                        object : TypeToken<n>() {}.type
                    }
                    GsonProtectorUtils.fromJson(gson, cashier?.riskInfo, type) as? n
                } catch (e: s) {
                    null
                }?.apply {
                    LJJII("pre_risk_id", preRiskId)
                }?.let { JsonMapUtils6.toJson(it) }
            } else {
                cashier?.riskInfo
            }
            subMerchantId = cashier?.paymentParams?.subMerchantId
            val isCombine = paymentInfo?.isCombinePayment() == true
            val isSplit = paymentInfo?.isSplitPayment() == true
            // A payment that is neither combined nor split gets one paymentMethodRequest;
            // otherwise typedValues holds one entry per built pay info, carrying its amount and
            // converted method. A null list from buildPayInfoList leaves typedValues null.
            if (!isCombine && !isSplit) {
                val payInfo = PaymentInfoUtils.buildPaymentMethodInfo(
                    paymentInfo,
                    isNewUser = true,
                    type = 4
                )
                val paymentMethodRequest = PaymentInfoUtils.toPaymentMethodRequest(payInfo)
                // A null reWriteIsInstallment counts as true. isCci is overwritten only when
                // installment is enabled, the method uses independent pricing,
                // "enable_new_pricing_flow" is the string "true", and isInstallmentEnabled returns
                // non-null.
                val enableInstallment = EcPaymentIndependentPriceDefaultConfig.getConfig().reWriteIsInstallment ?: true
                if (enableInstallment && IndependentPricingHelper.isIndependentPricingMethod(paymentInfo?.paymentMethod) &&
                    IndependentPricingHelper.currentPaymentData?.independentPricingParam?.get("enable_new_pricing_flow") == "true"
                ) {
                    IndependentPricingHelper.isInstallmentEnabled(paymentInfo?.paymentMethod)?.let {
                        paymentMethodRequest.isCci = it
                    }
                }
                this.paymentMethodRequest = paymentMethodRequest
            } else {
                typedValues = PaymentInfoUtils.buildPayInfoList(
                    paymentInfo,
                    isNewUser = true,
                    paymentsData = state.methodsData,
                    autoInstallment = null
                )?.map { payInfo ->
                    PaymentTypedValue(
                        amount = payInfo.amount,
                        paymentMethodRequest = payInfo.paymentMethod?.let {
                            PaymentInfoUtils.toPaymentMethodRequest(it)
                        }
                    )
                }
            }
            // chooseSave is false whenever paymentInfo, its method info or the flag itself is
            // null.
            chooseSave = (paymentInfo?.paymentMethodInfo?.isChooseSave()) ?: false
            this.clientInfo = clientInfo
            headers = mapOf("Referer" to RefererProvider.getReferer())
            entranceKey = ErrorCodeHandler2.getErrorMapping(
                "order_submit", "payment"
            )
        }

        riskRequestParams.apply {
            nonce = cashier?.nonce
            merchantUserId = cashier?.merchantUserId
            paymentActionId = cashier?.paymentParams?.paymentActionId
            merchantId = cashier?.merchantId
            // Risk review starts from the single scene "risk_review" and a risk info of the empty
            // JSON object string "{}".
            scenes = listOf("risk_review")
            riskReview = RiskReviewWrapper(RiskInfo2("{}"))
            timestamp = System.currentTimeMillis().toString()
            headers = mapOf("Referer" to RefererProvider.getReferer())
            entranceKey = ErrorCodeHandler2.getErrorMapping(
                "order_submit", "payment"
            )
        }

        uploadRequest.apply {
            // combinePayOrderId reuses the cashier's chargeId, the same value headerParams and
            // payRequestParams send as chargeId.
            combinePayOrderId = cashier?.paymentParams?.chargeId
            paymentActionId = cashier?.paymentParams?.paymentActionId
            pipoErrorCodeParams = ErrorCodeHandler2.getErrorMapping(
                "order_submit", "payment"
            )
        }
    }

    /**
     * Returns true only when pollPayStatusWhenBreak is exactly true; a null cashier, null params
     * or null flag gives false. The needPollStatus field is not consulted here.
     */
    fun shouldPollPayStatus(): Boolean {
        return cashier?.paymentParams?.pollPayStatusWhenBreak == true
    }
}
