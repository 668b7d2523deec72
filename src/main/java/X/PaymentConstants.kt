/*
 * Holds the state of one checkout payment session for an order or a list of orders, and drives the
 * second-pay flow. It loads the payment-method list, runs payment interceptors, builds a
 * PayRequest, sends it, and shows a loading UI meanwhile. paymentListResponse is the shared state.
 * pay reads price summaries, price lists and the consultation id from it, and hasStoredMethod
 * reads its stored methods, so these calls depend on a response having been stored first. Network
 * calls use Retrofit with RxJava, subscribing on one scheduler and observing on another, and hand
 * results to consumer objects that receive this instance. The companion holds shared constants,
 * the bind-result URLs built once at class load, and a factory for PaymentInfo.
 */
package X

import Y.PayTrackLambdas
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsPaymentResultNativeQuerySettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.EntranceScene
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.InteractionConfiguration
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentBillSummaryType
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.PipoPackageDiffSPI
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * One session per order context. context is used for resource strings, for finding the hosting
 * activity and for building the loading dialog and popup. orderId and orderIds both go into every
 * request, and extras supplies tracking keys such as "previous_page".
 */
class PaymentConstants(
    val context: Context,
    val orderId: String?,
    val orderIds: List<String>?,
    val bizId: String?,
    val paymentType: String?,
    val source: String?,
    val returnUrl: String?,
    val extras: HashMap<String, Any>?,
    val bizScene: String?,
    val newFlow: Boolean,
    val oneClickContext: OneClickPayContext?
) {
    companion object {
        /**
         * Public numeric error codes, exposed as compile-time constants so other code can compare
         * response codes against them.
         */
        const val ERROR_CODE_BIND = 10003007
        const val ERROR_CODE_UNBIND = 10003008
        const val ERROR_CODE_REDIRECT = 98001001

        /**
         * One helper shared by every instance. It is used for lazy debug logging, for resolving
         * the price key of a selected method and for building risk-control parameters.
         */
        @JvmField
        val helper: PayHelperSupport = PayHelperSupport()

        @JvmField
        val APP_BIND_RESULT_URL: String

        @JvmField
        val BIND_RESULT_URL: String

        /**
         * Volatile, so a write from one thread is visible to readers on other threads without
         * extra locking.
         */
        @JvmField
        @Volatile
        var cachedScheme: String? = null

        /**
         * Runs once, when the companion is first initialized; both URL vals must be assigned
         * exactly once here.
         */
        init {
            // The Pipo SPI only tells whether the scheme is available; the scheme itself is fixed.
            var appBindScheme: String? = null
            val spi = pluggableSpi(PipoPackageDiffSPI::class.java)
            if (spi != null) {
                spi.getScheme()
                appBindScheme = "snssdk1180"
            }
            APP_BIND_RESULT_URL = "$appBindScheme://ec/app_bind_result"
            // The bind URL starts with the fixed scheme and keeps it only when the SPI lookup
            // succeeds.
            var bindScheme: String? = "snssdk1180"
            val bindSpi = pluggableSpi(PipoPackageDiffSPI::class.java)
            if (bindSpi != null) {
                bindSpi.getScheme()
            } else {
                bindScheme = null
            }
            BIND_RESULT_URL = "$bindScheme://ec/bind_result?commute_type=17"
        }

        // Builds the payment info for a method, reusing cached payment elements of cacheable methods.
        @JvmStatic
        fun createPaymentInfo(owner: PaymentConstants, method: PaymentMethod, plan: InstallmentPlan?): PaymentInfo {
            // Stays null unless a cached entry with method info is found, so a non-cacheable
            // method never carries a save-card choice.
            var chooseSave: Boolean? = null
            val tenure: String?
            val planId: String?
            if (plan != null) {
                tenure = plan.tenure
                planId = plan.id
            } else {
                tenure = null
                planId = null
            }
            var elements: ArrayList<PaymentElement> = ArrayList()
            val elementList = method.elementList()
            // True for a null list, an empty list, or a list whose first entry is null, because
            // firstOrNull returns null in all three cases.
            val noElements = elementList == null || elementList.firstOrNull() == null
            // The cache is consulted only for cacheable methods, keyed by the method's own cache
            // key.
            if (method.cacheable) {
                val cached = PaymentCacheHelper.getCachedPaymentInfo(method.cacheKey())
                if (cached != null) {
                    val cachedMethodInfo = cached.paymentMethodInfo
                    if (cachedMethodInfo != null) {
                        chooseSave = cachedMethodInfo.isChooseSave
                        val paymentElements = cachedMethodInfo.paymentElements
                        if (paymentElements != null) {
                            // elements is still empty here, so this yields a new list holding the
                            // cached elements; later changes to it do not touch the cached list.
                            elements = ArrayList(paymentElements + elements)
                        }
                    }
                }
            }
            // Entry-only methods get a PaymentInfo that carries only the method, in a different
            // argument position and with no method info. Cached data read above is dropped for
            // them.
            if (method.isEntryOnly()) {
                return PaymentInfo(null, null, null, null, null, null, method, null, null, LinkedHashMap(), null)
            }
            // The method info combines the method id and token, the collected elements, the cached
            // save choice, and the plan's tenure and id. All remaining fields are null.
            val methodInfo = PaymentMethodInfo(method.id, method.token, elements, chooseSave, tenure, planId, null, null,
                null, null, null, null, null, null, null, null, null)
            // noElements is passed into the PaymentInfo, so callers can tell when the method came
            // without element data.
            return PaymentInfo(methodInfo, method, null, noElements, null, null, null, null, null, LinkedHashMap(), null)
        }
    }

    /**
     * Response of the last pay call, if any code stores it.
     */
    var payResponse: PayResponseData? = null
    /**
     * Last payment-list response. pay and hasStoredMethod read it, and when it is null their
     * lookups fall through to null or false.
     */
    var paymentListResponse: PaymentListResponseData? = null
    var pendingMessage: String? = null
    val gatewayParams: GatewayParams = GatewayParams(null)
    /**
     * Lazy, so the dialog is built on first use. dismissLoading reads .value, so it builds the
     * dialog even if it was never shown.
     */
    val loadingDialog: Lazy<LoadingDialog3> = lazy { LoadingDialog3(context) }
    /**
     * Also lazy. create may return null, and showLoading then shows nothing in popup mode.
     */
    val secondPayPopup: Lazy<ScenePopupWindow?> = lazy { ScenePopupWindow.create(context) }
    /**
     * Read once at construction from resources; showLoading copies it into the popup's message
     * view on each call.
     */
    var loadingText: CharSequence = context.resources.getText(R.string.jr_)

    fun hasStoredMethod(id: String?): Boolean {
        // A null or empty id never matches, so this returns false before touching the response.
        if (id == null || id.length == 0) {
            return false
        }
        // Only stored methods of the last list response are searched, so without a response the
        // result is false.
        val storedMethods: List<PaymentMethod>? = paymentListResponse?.paymentMethodsData?.storedMethods
        if (storedMethods != null) {
            for (method in storedMethods) {
                // Exact string equality; the first match ends the search.
                if (method.id == id) {
                    return true
                }
            }
        }
        return false
    }

    fun showLoading(view: View?) {
        // Showing a window on a missing, finishing or destroyed activity can fail on Android, so
        // loading is only logged in that case.
        val activity = ActivityResolver2.findActivity(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            helper.logLazyDebugInfo { "showLoading: activity unavailable" }
        } else {
            // The security config picks the UI. Only an explicit true selects the popup; false or
            // null falls back to the dialog.
            if (PaymentSecuritySettings.securityConfig.value.useLottieInSecondPay == true) {
                val value: ScenePopupWindow? = secondPayPopup.value
                if (value != null) {
                    val loadingText: String = loadingText.toString()
                    // The text is set before the anchor check, so it is up to date even when this
                    // call returns without showing.
                    value.contentView.findViewById<TextView>(R.id.message_tv).text = loadingText
                    // showAtLocation needs an anchor view for its window token; without one the
                    // popup is not shown.
                    if (view == null) {
                        return
                    }
                    try {
                        // Dismissing first lets a repeated call re-show the popup instead of
                        // stacking on an existing window.
                        if (value.isShowing) {
                            value.dismiss()
                        }
                        val contentView: View? = value.contentView
                        if (contentView != null) {
                            val parent = contentView.parent
                            // A view can have only one parent. Detaching the content view from an
                            // old parent avoids an exception when the popup attaches it again.
                            if (parent is ViewGroup) {
                                SystemHooks.removeViewFromParent(contentView, parent)
                            }
                        }
                        // Gravity 0 with offsets 0,0 places the popup at the window origin of the
                        // anchor's window.
                        value.showAtLocation(view, 0, 0, 0)
                        PopupMonitorServiceImpl.monitorPopupWindow(value)
                        PopupShowReporter.report()
                    } catch (e: Exception) {
                        // Any failure while showing is reported instead of thrown, so the payment
                        // call that follows still runs.
                        ExceptionReporter.report(e)
                    }
                }
            } else {
                val value: LoadingDialog3 = loadingDialog.value
                value.setCanceledOnTouchOutside(false)
                SystemHooks.showDialog(value)
            }
        }
    }

    fun dismissLoading() {
        // Popup mode dismisses both the popup and the dialog, each in its own try, so a failure in
        // one does not skip the other.
        if (PaymentSecuritySettings.securityConfig.value.useLottieInSecondPay == true) {
            try {
                val value: ScenePopupWindow? = secondPayPopup.value
                value?.dismiss()
            } catch (throwable: Throwable) {
                ExceptionReporter.report(throwable)
            }
            try {
                SystemHooks.dismissDialog(loadingDialog.value)
            } catch (e: Exception) {
                SystemHooks.printStackTrace(e)
            }
        } else {
            // Dialog mode only dismisses the dialog; errors are printed, not thrown.
            try {
                SystemHooks.dismissDialog(loadingDialog.value)
            } catch (e: Exception) {
                SystemHooks.printStackTrace(e)
            }
        }
    }

    fun isRetryCashier(): Boolean {
        val context: OneClickPayContext? = oneClickContext
        // True only when all three hold: a one-click context exists, its payMethodSelectEnable is
        // exactly 1, and extras holds a non-null "ocp_retry_cashier_type". For example,
        // selectEnable 0 or a missing extras map gives false.
        if (context != null) {
            val selectEnable: Int? = context.payMethodSelectEnable
            if (selectEnable != null && selectEnable == 1) {
                if (extras?.get("ocp_retry_cashier_type") != null) {
                    return true
                }
            }
        }
        return false
    }

    fun pay(info: PaymentInfo, url: String?, b: Boolean?, view: View?, function: Function0<Unit>) {
        // Resets the shared timer. paySuccessTime is then set to the moment this call starts.
        PaymentTimer.reset()
        // Start time of this call; the monitor and both result consumers measure elapsed time from
        // it.
        val currentTimeMillis: Long = System.currentTimeMillis()
        PaymentTimer.paySuccessTime = System.currentTimeMillis()
        val previousPage: String = (extras?.get("previous_page") as? String) ?: ""
        // A new random id per call. The same id goes into the result schemas, the redirect URL,
        // the request and tracking, so they can be matched later.
        val payRequestId: String = UUID.randomUUID().toString()
        val id: String? = info.paymentMethod?.id
        val isCombined: Boolean = info.isCombinedPayment()
        val isSplit: Boolean = info.isSplitPayment()
        // A mutable holder, so the chosen summary can be set on several branches and read later by
        // the success consumer.
        val summaryRef = Ref.ObjectRef<Summary?>()
        // Picks the price summary that matches the selected method(s).
        if (StringUtils3.isNotEmpty(id)) {
            // Destructures the resolver's triple: whether a key matched, the method key, and the
            // codes of a combination payment.
            val (matched, methodKey, combinationCodes) =
                helper.resolvePriceKey(info, false, paymentListResponse?.paymentMethodsData, false)
            if (matched) {
                // Combination payments match on set equality of method codes, so order does not
                // matter. For example, codes [a, b] match an entry listing [b, a], and duplicate
                // codes collapse.
                if (combinationCodes != null && !combinationCodes.isEmpty()) {
                    val paymentPrice = paymentListResponse?.paymentPrice
                    if (paymentPrice != null) {
                        val price = paymentPrice.firstOrNull {
                            it.paymentBillSummaryType == PaymentBillSummaryType.COMBINATION &&
                                combinationCodes.toSet() == it.combinationPaymentMethodsCodes?.toSet()
                        }
                        val summary = price?.paymentSummary
                        if (summary != null) {
                            summaryRef.element = summary
                        }
                    }
                } else {
                    // The independent-price path needs all three: an independent-price method, a
                    // non-empty price list, and a non-empty method key.
                    val useIndependentPrice = InstallmentRules.isIndependentPriceMethod(info.paymentMethod) &&
                        ListUtils10.isNotEmpty(paymentListResponse?.paymentMethodsData?.priceList) &&
                        StringUtils2.isNotEmpty(methodKey)
                    if (useIndependentPrice) {
                        // A key containing the configured separator is split into a price key and
                        // a fallback method id. For example, "k1", the separator and "m1" give
                        // priceKey "k1" and fallbackMethodId "m1". A missing part becomes null
                        // through getOrNull.
                        if (methodKey!!.contains(EcPaymentIndependentPriceDefaultConfig.separator(), false)) {
                            val isNewFlow: Boolean = InstallmentRules.isNewPriceFlow(paymentListResponse?.paymentMethodsData)
                            val parts: List<String> = methodKey.split(EcPaymentIndependentPriceDefaultConfig.separator())
                            val priceKey: String? = parts.getOrNull(0)
                            val fallbackMethodId: String? = parts.getOrNull(1)
                            PaymentLogger.log("pay_helper", "parts: $parts, new flow: $isNewFlow")
                            val summary: Summary? = paymentListResponse?.paymentMethodsData?.priceList?.firstOrNull {
                                // The new price flow matches on the price version id; the old flow
                                // matches on the payment unit id.
                                if (isNewFlow) priceKey == it.paymentPriceVersionId else priceKey == it.paymentUnitId
                            }?.paymentSummary
                            summaryRef.element = summary
                            if (summary == null) {
                                // With the setting on, a missing summary falls back to the price
                                // entry of the fallback method id; otherwise it falls back to the
                                // default summary.
                                if (EcPaymentIndependentPriceConfigSettings.enabled()) {
                                    PaymentLogger.log("pay_helper", "fallback payment summary")
                                    summaryRef.element = paymentListResponse?.paymentPrice
                                        ?.firstOrNull { it.paymentMethodId == fallbackMethodId }
                                        ?.paymentSummary
                                } else {
                                    PaymentLogger.log("pay_helper", "fallback default summary")
                                    summaryRef.element = paymentListResponse?.defaultSummary
                                }
                            }
                        } else {
                            PaymentLogger.log("pay_helper", "use old matching logic")
                            // A key without the separator is matched directly against method ids
                            // in the payment price list.
                            val summary = paymentListResponse?.paymentPrice
                                ?.firstOrNull { it.paymentMethodId == methodKey }
                                ?.paymentSummary
                            if (summary != null) {
                                summaryRef.element = summary
                            }
                        }
                    } else {
                        val summary = paymentListResponse?.paymentPrice
                            ?.firstOrNull { it.paymentMethodId == methodKey }
                            ?.paymentSummary
                        if (summary != null) {
                            summaryRef.element = summary
                        }
                    }
                }
            }
            // Whatever path left the summary null, including a failed fallback above, ends with
            // the response's default summary.
            if (summaryRef.element == null) {
                summaryRef.element = paymentListResponse?.defaultSummary
            }
        }
        // The order id is passed to the middle page only when this setting is on; the default is
        // off.
        val middlePageOrderId: String? =
            if (SettingsManager.getInstance().getBooleanValue("ecom_add_order_id_in_middle_page", false)) orderId else null
        val orderIds = orderIds
        // Same setting. An empty order list also gives null, because firstOrNull returns null.
        val firstOrderId: String? =
            if (SettingsManager.getInstance().getBooleanValue("ecom_add_order_id_in_middle_page", false) && orderIds != null) {
                orderIds.firstOrNull()
            } else {
                null
            }
        // Only the retry cashier gets an explicit result schema; other flows pass null to the
        // schema builder.
        val resultSchema: String? = if (isRetryCashier()) "aweme://ec/pay_result" else null
        // Native result query applies to configured methods, and never in the retry cashier.
        val useNativeQuery: Boolean =
            PipoTtsPaymentResultNativeQuerySettings.isNativeQueryMethod(info.paymentMethod?.id) && !isRetryCashier()
        val methodId: String? = info.paymentMethod?.id
        val simpleRedirectIds = EcPaymentDeeplinkConfigs.get().shouldUseSimpleRedirectUrl
        // A null configured list means no method uses the simple redirect.
        val useSimpleRedirect: Boolean = if (simpleRedirectIds != null) simpleRedirectIds.contains(methodId) else false
        val deepLink: String = PaySchemaBuilder.buildResultSchema(middlePageOrderId, firstOrderId, bizId, info, null,
            payRequestId, null, resultSchema, null)
        val schemaTarget: String
        // Precedence: native query first, then simple redirect, then the built deep link with
        // extra query pairs. A missing simple-redirect URL becomes "".
        if (useNativeQuery) {
            schemaTarget = "aweme://ec/pay_finish"
        } else if (useSimpleRedirect) {
            schemaTarget = EcPaymentDeeplinkConfigs.get().simpleRedirectUrl ?: ""
        } else {
            val pairs = PaySchemaBuilder.extraQueryPairs(extras, null)
            // With no extra pairs the deep link is used unchanged.
            schemaTarget = pairs?.let { UriQueryHelper.appendQuery(UriProtector.parse(deepLink), *it) }?.toString()
                ?: deepLink
        }
        val usePayCode: Boolean = PayCodeMethods.isPayCodeMethod(info.paymentMethod?.id)
        // Starts as the pay-code finish URL with the request id and pay type. It is kept only for
        // pay-code methods and replaced with schemaTarget further down.
        var returnSchema: String = SchemaUtils.appendParams(
            "aweme://ec/pay_code_finish",
            mapOf("pay_request_id" to payRequestId, "pay_type" to info.paymentMethod?.payType())
        ).toString()
        // Builds {"param": {"ecom_pay_before_real_order": value}}. It is sent only when the carry
        // setting is on, which is the default.
        val carryParams = LinkedHashMap<String, Any?>()
        val innerParams = LinkedHashMap<String, Any?>()
        innerParams["ecom_pay_before_real_order"] = PayBeforeRealOrderExperiment.value()
        carryParams["param"] = innerParams
        val experimentParams: Map<String, Any?>? =
            if (SettingsManager.getInstance().getBooleanValue("ecom_checkout_second_pay_carry_experiment_param", true)) {
                carryParams
            } else {
                null
            }
        val redirectUrl: String
        // App-pay methods return to an app_pay_result URL under the configured schema, or the
        // fixed scheme when none is configured. All other methods wrap schemaTarget.
        if (AppPayMethods.isAppPayMethod(info.paymentMethod?.id)) {
            var schema: String? = EcPaymentDeeplinkConfigs.get().schema
            if (schema == null) {
                val spi = pluggableSpi(PipoPackageDiffSPI::class.java)
                if (spi != null) {
                    spi.getScheme()
                    schema = "snssdk1180"
                } else {
                    schema = null
                }
            }
            val uri = UriProtector.parse("$schema://ec/order/app_pay_result")
            redirectUrl = UriQueryHelper.appendQuery(
                uri,
                Pair("pay_request_id", payRequestId),
                Pair("pay_type", info.paymentMethod?.payType())
            ).toString()
        } else {
            redirectUrl = PaySchemaBuilder.wrapRedirectUrl(schemaTarget)
        }
        val methodInfo: PaymentMethodInfo
        // A single method gets full method info from the selection. Combined or split payments get
        // only a consultation id here, with the methods sent as sub-methods.
        if (!isCombined && !isSplit) {
            methodInfo = PaymentInfoUtils.toPaymentMethodInfo(info)
            methodInfo.consultationId = paymentListResponse?.paymentMethodsData?.consultationId
            if (InstallmentRules.isIndependentPriceMethod(info.paymentMethod)) {
                // Independent-price methods carry a price parameter in the method info; the tag
                // string names the call site for the builder.
                methodInfo.paymentPriceParam = PaymentInfoUtils.buildPaymentPriceParam(
                    info,
                    paymentListResponse?.paymentMethodsData,
                    "PayHelper_pay_normal_inner"
                )
            }
            // For this one method id, a missing plan id is logged and tracked under two event
            // names with the same parameters; the request is still sent.
            if (id == "pm_pi_ins_pipobnpl_c_d") {
                val installmentPlanId = methodInfo.installmentPlanId
                if (installmentPlanId == null || installmentPlanId.length == 0) {
                    PaymentLogger2.log("pipo bnpl payment info has no installment plan id in pay request")
                    val debugParams = LinkedHashMap<String, Any?>()
                    debugParams["scene"] = "pay request in pay"
                    debugParams["installment_debug_info"] = "installment plan id is null or empty"
                    PaymentTracker.logEvent("pipo_bnpl_debug", debugParams)
                    PaymentTracker.logEvent("rd_pipo_bnpl_debug", debugParams)
                }
            }
        } else {
            methodInfo = PaymentInfoUtils.buildCombinedMethodInfo(paymentListResponse?.paymentMethodsData?.consultationId)
        }
        // Non-pay-code methods return to the same target the redirect URL is built from.
        if (!usePayCode) {
            returnSchema = schemaTarget
        }
        val riskControlParam = helper.buildRiskControlParam(info.paymentMethod)
        // Commute type is read with the flag false; it is null when the method or its commute info
        // is absent.
        val commuteType = info.paymentMethod?.commuteInfo(false)?.commuteType
        val summary: Summary? = summaryRef.element
        // Sub-methods are built only for combined or split payments, and the filter keeps every
        // method.
        val subMethods = if (!isCombined && !isSplit) {
            null
        } else {
            PaymentInfoUtils.buildSubMethods(
                info,
                paymentMethodsData = paymentListResponse?.paymentMethodsData,
                filter = { true }
            )
        }
        val paymentExtra = if (PaymentExtraExperiment.enabled()) PaymentInfoUtils.buildPaymentExtra(info, null) else null
        val scene: String? = ApiClientFactory.buildScene("order_submit", "payment")
        val successParams = if (PaySuccessSchemaExperiment.enabled()) {
            // "pay_and_bindcard" is sent only when the selected method info explicitly chose to
            // save; null or false sends "pay".
            val payAction = if (info.paymentMethodInfo?.isChooseSave == true) "pay_and_bindcard" else "pay"
            PaySuccessSchemaParamsBuilder.build(payRequestId, payAction, info.paymentMethod?.payType(), bizId, extras)
        } else {
            null
        }
        // Common parameters start from the method data and consultation id. Entries added below
        // are written into the same map before it goes into the request.
        val commonParams = InstallmentRules.buildCommonParams(
            paymentListResponse?.paymentMethodsData,
            paymentListResponse?.paymentMethodsData?.consultationId,
            null
        )
        // The selected info's consultation id is written only when present.
        val consultationId = info.paymentMethodInfo?.consultationId
        if (consultationId != null) {
            commonParams["consultation_id"] = consultationId
        }
        // Repeats the native-query check made earlier; the result is serialized as the interaction
        // configuration sent to the server.
        val nativeQuery: Boolean =
            PipoTtsPaymentResultNativeQuerySettings.isNativeQueryMethod(info.paymentMethod?.id) && !isRetryCashier()
        commonParams["interaction_configuration"] = JsonUtils.toJson(InteractionConfiguration(nativeQuery))
        helper.appendRiskParams(RiskInfoProvider.current(), commonParams)
        val request = PayRequest(orderId, orderIds, true, methodInfo, returnSchema, redirectUrl, riskControlParam,
            commuteType, url, b, payRequestId, summary, subMethods, bizScene, paymentExtra, experimentParams, scene, null,
            null, commonParams, successParams)
        // Independent-price methods mark the request with the recalc-price entrance scene; all
        // others use the default scene.
        request.entranceScene = if (InstallmentRules.isIndependentPriceMethod(info.paymentMethod)) {
            EntranceScene.ENTRANCE_SCENE_RECALC_PRICE.value
        } else {
            EntranceScene.ENTRANCE_SCENE_DEFAULT.value
        }
        // The request-level price param is gated by its own setting, which defaults to on,
        // separate from the one set on the method info.
        if (InstallmentRules.isIndependentPriceMethod(info.paymentMethod)) {
            if (SettingsManager.getInstance().getBooleanValue("ec_payment_enable_second_pay_price_param", true)) {
                request.paymentPriceParam = PaymentInfoUtils.buildPaymentPriceParam(
                    info,
                    paymentListResponse?.paymentMethodsData,
                    "PayHelper_pay_normal_outer"
                )
            }
        }
        // Tracking and monitoring run in one try, so any failure there is reported and the payment
        // still proceeds.
        try {
            if (PayTrackExperiment.enabled()) {
                val payType: String? = info.paymentMethod?.payType()
                val method = info.paymentMethod
                // Counted as split when the method's first and second types differ; a null method
                // gives equal nulls and so false.
                val isSplitMethod: Boolean = method?.firstType != method?.secondType
                val bindStatus: String? = info.paymentMethod?.bindInfo?.bindStatus
                val totalPrice: String? = summaryRef.element?.total?.priceVal
                val tenure: String? = info.paymentMethodInfo?.tenure
                val installmentPlanId: String? = info.paymentMethodInfo?.installmentPlanId
                val installmentInfo =
                    PaymentTrackParams.installmentInfo(info, paymentListResponse?.paymentMethodsData?.allMethods())
                val installmentJson: String? = installmentInfo?.let { JsonUtils.toJson(it) }
                val isStored: Boolean = hasStoredMethod(id)
                val requestCommuteType = request.commuteType
                val requestPayRequestId: String? = request.payRequestId
                val primaryAmount: String? = info.paymentMethod?.amountInfo?.primaryAmount?.amount
                val secondaryAmount: String? = info.paymentMethod?.amountInfo?.secondaryAmount?.amount
                val requestDeepLink: String? = request.deepLink
                val requestRedirectUrl: String? = request.redirectUrl
                val trackConsultationId: String? = paymentListResponse?.paymentMethodsData?.consultationId
                val methodDetail: String? =
                    PaymentTrackParams.describeMethod(info, paymentListResponse?.paymentMethodsData?.allMethods())
                val cardDetail: String? =
                    PaymentTrackParams.describeCard(info, paymentListResponse?.paymentMethodsData?.allMethods())
                val available: Boolean? = info.paymentMethod?.availability?.isAvailable
                val channelDetail: String? =
                    PaymentTrackParams.describeChannel(info, paymentListResponse?.paymentMethodsData?.allMethods())
                val packageName: String? = info.paymentMethod?.packageName
                val extraInfo: String? = info.paymentMethod?.extraInfo
                val hasSchema: Boolean = StringUtils3.isNotEmpty(info.paymentMethod?.schemaUrl(false))
                val isDefault: Boolean? = info.paymentMethod?.isDefault()
                val requestPriceParam: String? = request.paymentMethod?.paymentPriceParam
                val invisibleParams: String? = summaryRef.element?.invisibleParams
                PayRequestTracker.trackPayRequest(id, payType, isCombined, extras, isSplitMethod, previousPage, true,
                    bindStatus, totalPrice, tenure, installmentPlanId, installmentJson, b, isStored, requestCommuteType,
                    requestPayRequestId, primaryAmount, secondaryAmount, requestDeepLink, requestRedirectUrl,
                    trackConsultationId, methodDetail, cardDetail, available, channelDetail, packageName, extraInfo,
                    hasSchema, isDefault, requestPriceParam, invisibleParams, info.paymentMethod?.isPromoted())
            }
            if (PayMonitorExperiment.enabled()) {
                // costTime covers the time from the start of pay to this point, which is the
                // request preparation.
                PayMonitor.monitor(
                    "sec_order_pay",
                    info.paymentMethod,
                    costTime = System.currentTimeMillis() - currentTimeMillis,
                    enterFrom = "payment_method"
                )
            }
        } catch (throwable: Throwable) {
            ExceptionReporter.report(throwable)
        }
        val page: String = (extras?.get("previous_page") as? String) ?: ""
        val extraMap = extras
        if (extraMap != null) {
            // extras are merged into a shared tracker map; keys from earlier calls stay unless
            // overwritten.
            PayRequestTracker.extraParams.putAll(extraMap)
        }
        // The loading UI is shown just before the network call, using the anchor view from the
        // caller.
        showLoading(view)
        if (SettingsManager.getInstance().getBooleanValue("ec_second_pay_result_preload", true)) {
            // Result-page preload errors are swallowed by runCatching, so they never block the
            // payment.
            runCatching {
                ResultPagePreloader().preload(info.paymentMethod?.id)
            }
        }
        val trackMethod = info.paymentMethod
        // order_id is the list's string form, for example "[o1, o2]", or "null" when there is no
        // list.
        val trackPairs = arrayOf<Pair<String, String?>>(
            Pair("order_id", orderIds.toString()),
            Pair("pay_type", if (trackMethod != null) trackMethod.payType() else "")
        )
        // The success consumer gets the start time, the callback, the request id, the summary
        // holder and the request. The failure consumer gets the same minus the summary and anchor
        // view.
        PaymentRetrofit.retrofit.create(PaymentApi::class.java).pay(request)
            .subscribeOn(MainScheduler.scheduler())
            .observeOn(MainScheduler2.scheduler())
            .doOnNext(PayResponseTracker(page, trackPairs))
            .doOnError(PayTrackLambdas(trackPairs, page, 6))
            .subscribe(
                PaySuccessConsumer(this, currentTimeMillis, function, previousPage, info, payRequestId, summaryRef,
                    request, view),
                PayFailureConsumer(this, function, currentTimeMillis, previousPage, info, payRequestId, request)
            )
    }

    // Runs the interceptors in order; an interceptor that returns false continues the chain through the callback.
    fun runInterceptors(
        interceptors: List<PayInterceptor>,
        index: Int,
        info: PaymentInfo,
        data: PaymentMethodsData?,
        callback: (PaymentInfo) -> Unit
    ) {
        // Past the end, including an empty list at index 0, the chain completes by passing info to
        // the callback.
        if (index >= interceptors.size) {
            callback.invoke(info)
        } else if ((ListProtector.get(interceptors, index) as PayInterceptor)
                .intercept(info, data, PaymentProcessCallback(this, interceptors, index, data, callback))
        ) {
            // A true result moves straight to the next interceptor on the same stack, so the depth
            // grows with each consecutive interceptor that returns true.
            runInterceptors(interceptors, index + 1, info, data, callback)
        }
    }

    fun fetchPaymentList(tabId: String?) {
        val activity = ActivityResolver2.findActivity(context)
        // No list is fetched without a live activity; the call only logs and returns.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            helper.logLazyDebugInfo { "fetchPaymentList: activity unavailable" }
            return
        }
        val currentTimeMillis: Long = System.currentTimeMillis()
        var service: String? = null
        val previousPage: String = (extras?.get("previous_page") as? String) ?: ""
        val trackScene: Int = ViewUtils2.sceneCode(BizConfig2.TTS, "payment_method")
        // Tabs "1" and "2" mark a retry-cashier fetch; only then is a service scene set, otherwise
        // it stays null.
        val isRetry: Boolean = tabId == "1" || tabId == "2"
        val orderId: String? = orderId
        val orderIds: List<String>? = orderIds
        // No method is selected yet, so risk-control params are built with a null method.
        val riskControlParam = helper.buildRiskControlParam(null)
        if (isRetry) {
            service = ApiClientFactory.buildScene("retry_cashier", "payment")
        }
        val enabled: Boolean = DefaultValues.enabled()
        val request = PaymentListRequest(orderId, orderIds, riskControlParam, enabled, trackScene, bizScene, null, null,
            isRetry, service)
        // The subscribe and finally handlers receive this instance; the list consumer also gets
        // the retry flag, the request and the tab id.
        PaymentRetrofit.retrofit.create(PaymentApi::class.java).getPaymentList(request)
            .subscribeOn(MainScheduler.scheduler())
            .observeOn(MainScheduler2.scheduler())
            .doOnSubscribe(ListUtils10Consumer(this, 10))
            .doFinally(PdpFallback(this, 0))
            .subscribe(
                PaymentListConsumer(this, currentTimeMillis, previousPage, isRetry, request, tabId),
                PaymentListFailHandler(this, currentTimeMillis, previousPage)
            )
    }

    fun showToast(message: String?) {
        var text: String? = message
        // A null message falls back to a string resource; the method returns silently if resources
        // or the string are null.
        if (message == null) {
            val resources = context.resources ?: return
            text = resources.getString(R.string.sg8) ?: return
        }
        // The toast is shown only when an activity can be found from the context.
        val activity = ActivityResolver2.findActivity(context)
        if (activity != null) {
            val toastBuilder = ToastBuilder3(activity)
            toastBuilder.setText(text)
            toastBuilder.show()
        }
    }
}
