/*
 * Drives one-click payment. openPaymentFragment shows a PaymentHalfFragment, and its click invoker
 * calls pay. pay computes the merged bill total and routes the selected method to PayPal, to
 * Google Pay, or straight to success. Every outcome from pay passes through updatePaymentResult,
 * which stamps the consultation id onto successful results before the caller's onPayRes sees them.
 * Google Pay results become PaymentMethodInfo through mergePaymentInfo, and any parse failure
 * there ends as PAY_ERROR.
 */
package app.ui

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds no fields; each method works only on its arguments and the payment classes it calls.
 */
object OneClickPayHelper {
    /**
     * GooglePay 支付流程：初始化 GooglePayProcess，构建要素列表，启动支付并通过回调返回结果。
     */
    fun launchGooglePay(
        context: Context,
        paymentMethodsData: PaymentMethodsData?,
        priceVal: String,
        currency: String,
        callback: Function1<GooglePayResult, Unit>,
    ) {
        // Initialization runs on every launch with the given context, before the element list is
        // built and prepared.
        GooglePayProcess.initialize(context)
        // paymentMethodsData may be null here and is passed through unchanged.
        val buildElementList = GooglePayProcess.buildElementList(paymentMethodsData)
        GooglePayProcess.prepareElements(
            false,
            buildElementList,
        )
        // Only the price, the currency and a fixed code are supplied; the other two slots stay
        // null.
        val request = GooglePayRequest(
            priceVal,
            null,
            currency,
            null,
            2042,
        )
        // The outcome reaches callback only through startPayment; this method itself returns
        // nothing.
        GooglePayProcess.startPayment(request, callback)
    }

    /**
     * 拉起支付：根据 PaymentInfo 处理 PayPal / GooglePay / 常规支付，调用 onPayRes 回调最终结果。
     */
    fun pay(
        context: Context,
        paymentInfo: PaymentInfo?,
        data: BillInfoData,
        dismiss: Function0<Unit>,
        onPayRes: Function1<OneClickPaymentResult, Unit>,
    ) {
        val paymentMethodsData = data.paymentMethods
        // The result is a triple whose second, first and third items feed getMergedBillInfo in
        // that order, so the argument order differs from the triple order.
        val priceVersionCheckResult = PayHelper.getPriceVersionCheckResult(
            paymentInfo,
            true,
            paymentMethodsData,
            true,
        )
        val mergedBillInfo = BillSummaryHelper.getMergedBillInfo(
            data,
            priceVersionCheckResult.second,
            priceVersionCheckResult.first,
            priceVersionCheckResult.third,
            null,
            null,
        )
        // priceVal and currency are null when the merged bill or its total is missing; the PayPal
        // and Google Pay paths then fall back to "0" for the price.
        val priceVal = mergedBillInfo?.total?.priceVal
        val currency = mergedBillInfo?.total?.currency
        val paymentMethodInfo = paymentInfo?.paymentMethodInfo
        val paymentMethod = paymentInfo?.paymentMethod
        // needsRefresh starts false; consultationId comes from the methods data and may be null,
        // in which case successful results carry a null consultation id.
        val consultation = OneClickPaymentWrapper(paymentMethodsData?.consultationId, false)
        // Every result is enriched with the consultation info before it reaches onPayRes
        val onResult: (OneClickPaymentResult) -> Unit = { result ->
            onPayRes.invoke(updatePaymentResult(result, consultation))
        }
        // Missing payment info, method info or method yields PAY_ERROR without calling dismiss, so
        // the caller's dismiss action does not run.
        if (paymentInfo == null || paymentMethodInfo == null || paymentMethod == null) {
            onResult.invoke(OneClickPaymentResult(PayResultCode2.PAY_ERROR))
            return
        }
        // PayPal is checked first, so a PayPal method never reaches the Google Pay or default
        // branch.
        if (PayPalProcess.isPayPal(paymentMethod)) {
            // A null method info from PayPal means failure; on success the result carries PayPal's
            // returned info instead of the stored paymentMethodInfo.
            val payPalCallback = { payPalMethodInfo: PaymentMethodInfo? ->
                if (payPalMethodInfo != null) {
                    onResult.invoke(
                        OneClickPaymentResult(
                            PayResultCode2.SUCCESS,
                            payPalMethodInfo,
                            paymentInfo.paymentMethod,
                            paymentInfo,
                        ),
                    )
                    // onResult runs before dismiss, so the caller has the result before the
                    // dismiss action fires.
                    dismiss.invoke()
                } else {
                    onResult.invoke(OneClickPaymentResult(PayResultCode2.PAY_ERROR))
                }
            }
            PayPalProcess.startPayPal(
                context,
                priceVal ?: "0",
                currency ?: "",
                paymentInfo,
                false,
                null,
                payPalCallback,
            )
            return
        }
        // Only this one method id goes to Google Pay, and only while the switch is on; otherwise
        // it falls through to the default success path with its stored info.
        if (paymentMethodInfo.id == "pm_pi_ptw_googlepay_c_d") {
            if (isGooglePaySwitchEnabled()) {
                // The merged info keeps the stored id and token but replaces the elements with the
                // ones Google Pay returned.
                val googlePayCallback: (GooglePayResult) -> Unit = { res ->
                    val mergedInfo = mergePaymentInfo(res, paymentMethodInfo.id, paymentMethodInfo.token)
                    if (mergedInfo != null) {
                        onResult.invoke(
                            OneClickPaymentResult(
                                PayResultCode2.SUCCESS,
                                mergedInfo,
                                paymentMethod,
                                paymentInfo,
                            ),
                        )
                        dismiss.invoke()
                    } else {
                        onResult.invoke(OneClickPaymentResult(PayResultCode2.PAY_ERROR))
                    }
                }
                launchGooglePay(
                    context,
                    paymentMethodsData,
                    priceVal ?: "0",
                    currency ?: "",
                    googlePayCallback,
                )
                return
            }
        }
        // Any other method succeeds at once with the stored method info; no external payment step
        // runs for it.
        onResult.invoke(
            OneClickPaymentResult(
                PayResultCode2.SUCCESS,
                paymentMethodInfo,
                paymentMethod,
                paymentInfo,
            ),
        )
        dismiss.invoke()
    }

    /**
     * 构建 PaymentFragment、绑定监听与 Invoker，并显示到宿主 Activity。
     */
    fun openPaymentFragment(
        context: Context,
        data: BillInfoData,
        extra: HashMap<String, Any>?,
        showWelfare: Boolean,
        defaultOrderRule: PaymentInfo?,
        onPayRes: Function1<OneClickPaymentResult, Unit>,
    ) {
        // The host activity is resolved twice: here to bind the cache's lifecycle, and again below
        // to get the fragment manager.
        val hostActivity = TuxDialogHelper.resolveHostActivity(context)
        PaymentCacheHelper.bindLifecycle(hostActivity)
        val pair = data.shippingAddress?.shippingAddress
        val dataTotal = data.summary?.total?.priceVal
        val dataCurrency = data.summary?.total?.currency
        val paymentMethodsData = data.paymentMethods
        val pamentFragment = PaymentHalfFragment()
        // Any dismissal reported through this listener reaches the caller as CANCELLED.
        pamentFragment.dismissListener = { onPayRes.invoke(OneClickPaymentResult.CANCELLED) }
        pamentFragment.extraCallback = null
        // Arguments are positional: the continue action is the ordinal of PAY_NOW, the entry
        // source is "orderdetail", and showWelfare, defaultOrderRule and extra come from the
        // caller.
        val enterParams = EnterParams(
            null,
            null,
            ContinueAction.PAY_NOW.ordinal,
            paymentMethodsData,
            null,
            true,
            defaultOrderRule,
            extra,
            null,
            data.summary,
            pair,
            dataTotal,
            dataCurrency,
            "orderdetail",
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            data.preRiskParam,
            null,
            false,
            null,
            showWelfare,
            context.resources.getString(R.string.hvq),
            data.ospButtonInfo,
            null,
            null,
            data,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            false,
            false,
            null,
            false,
            false,
            false,
        ).apply {
            // scene is set on the built params before they are handed to the fragment.
            scene = PaymentScene.OCP
        }
        pamentFragment.enterParams = enterParams
        // The invoker routes the fragment's pay click into pay, with dismissAllowingStateLoss as
        // the dismiss action.
        pamentFragment.clickPayInvoker = OneClickPayInvoker(
            context,
            data,
            onPayRes,
            pamentFragment,
        )
        val supportFragmentManager = TuxDialogHelper.resolveHostActivity(context)?.supportFragmentManager
        // If no host activity resolves, the fragment is simply not shown.
        if (supportFragmentManager != null) {
            pamentFragment.show(
                supportFragmentManager,
                "payment_fragment",
            )
        }
    }

    /**
     * 合并 Google Pay 返回结果到 PaymentMethodInfo。
     */
    fun mergePaymentInfo(
        res: GooglePayResult,
        id: String?,
        token: String?,
    ): PaymentMethodInfo? {
        // A non-success status returns null, which pay turns into PAY_ERROR.
        if (res.status == ResultStatus.Success) {
            try {
                // res.json is turned into a string and parsed as a list of PaymentElement; a parse
                // or cast failure is caught below.
                val elementList = GsonProvider.fromJson(
                    res.json.toString(),
                    object : TypeToken<List<PaymentElement>>() {}.type,
                ) as List<PaymentElement>
                // Each element is copied with its fourth field forced to false; all other fields
                // are kept.
                val result = elementList.map { element ->
                    element.copy(
                        element.element,
                        element.paramName,
                        element.paramValue,
                        false,
                        element.isEncrypted,
                    )
                }
                // Only id, token and the element list are set; the remaining fourteen arguments
                // are null.
                return PaymentMethodInfo(
                    id,
                    token,
                    result,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            } catch (e: Throwable) {
                // The error is only reported, not rethrown, so control falls through to return
                // null.
                ErrorReporter.report(
                    "GooglePayProcess.mergePaymentInfo:Google Pay merge PaymentInfo error : " + e.message + ' ',
                )
            }
        }
        return null
    }

    /**
     * 更新支付结果：成功时将 consultation 信息写回 PaymentMethodInfo。
     */
    fun updatePaymentResult(
        result: OneClickPaymentResult,
        ospToken: OneClickPaymentWrapper,
    ): OneClickPaymentResult {
        // Non-success results, including CANCELLED and PAY_ERROR, pass through unchanged.
        if (result.status == PayResultCode2.SUCCESS) {
            // The copy keeps every field except positions eight to ten: consultationId from
            // ospToken, a flag forced to true, and needsRefresh. A null method info stays null.
            val updatedInfo = result.paymentMethodInfo?.let { info ->
                info.copy(
                    info.id,
                    info.token,
                    info.paymentElements,
                    info.isChooseSave,
                    info.tenure,
                    info.installmentPlanId,
                    info.installmentOptionId,
                    ospToken.consultationId,
                    true,
                    ospToken.needsRefresh,
                    info.bankCode,
                    info.bankName,
                    info.installmentPlan,
                    info.hideMarketingAmount,
                    info.tenureCycle,
                    info.paymentPriceParam,
                    info.isAnchored,
                )
            }
            // A new result is built that keeps the status, method and info and carries only the
            // updated method info.
            return OneClickPaymentResult(
                result.status,
                updatedInfo,
                result.paymentMethod,
                result.info,
            )
        }
        return result
    }
}
