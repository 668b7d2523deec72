package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * 支付列表请求结果的处理
 * 核心流程：
 * 1. 请求成功：缓存并上报支付列表数据，构建并展示支付半屏
 * 2. 请求失败（或无数据）：提示错误信息并上报失败
 *
 * @param helper 支付助手
 * @param startTime 请求开始时间
 * @param traceKey 请求标识
 * @param isAuto 是否自动支付
 * @param request 支付列表请求参数
 * @param sourceTag 来源标识
 */
class PaymentScheduleConsumer(
    val helper: PayHelper,
    val startTime: Long,
    val traceKey: String,
    val isAuto: Boolean,
    val request: PaymentListRequest,
    val sourceTag: String
) : Consumer<Response<PaymentListResponseData>> {

    override fun accept(response: Response<PaymentListResponseData>) {
        helper.paymentListResponse = response.data
        val cost = System.currentTimeMillis() - startTime
        if (response.isCodeOK()) {
            val paymentListResponse = helper.paymentListResponse
            if (paymentListResponse != null) {
                paymentListResponse.paymentMethodsData?.cashierLoadingText?.let {
                    helper.loadingText = it
                }
                CashierSessionManager.reportWithScene(paymentListResponse.paymentMethodsData?.saleRegion, "payment_method")
                PaymentCacheHelper.bindLifecycle(helper.context.resolveActivity())
                if (isGooglePaySwitchEnabled()) {
                    GooglePayProcess.prepare(helper.context)
                    val payments = GooglePayProcess.buildPaymentMethods(helper.paymentListResponse?.paymentMethodsData)
                    GooglePayProcess.setEnabled(isEnabled = false, methods = payments)
                }
                PayHelper.logRawData(
                    methodsData = helper.paymentListResponse?.paymentMethodsData,
                    source = "payment list raw data",
                    isNeedRetry = false
                )
                val fragment = PaymentHalfFragment().apply {
                    // 支付信息变更时重新请求支付列表
                    refreshCallback = PaymentRefreshCoroutine(request, helper)
                    enterParams = EnterParams(
                        null,
                        null,
                        ContinueAction.PAY_NOW.ordinal,
                        paymentListResponse.paymentMethodsData,
                        helper.paymentType,
                        false,
                        paymentListResponse.paymentMethodsData?.findPayMethod(PaymentMethodMatchers.lambdaAt(89))?.let {
                            helper.createPaymentInfo(
                                payMethod = it,
                                installmentPlan = if (isAuto) it.installmentPlan else null
                            )
                        }?.let { creditSubInfo ->
                            // 自动支付且未选中默认方式时，改用另一支付方式并沿用绑定信息
                            if (isAuto && !creditSubInfo.isDefault()) {
                                paymentListResponse.paymentMethodsData?.findCreditSubMethod(AFwS230S0000000_8.`get$arr$`(380))
                                    ?.let {
                                        helper.createPaymentInfo(it, it.installmentPlan).apply {
                                            bindInfo = creditSubInfo.bindInfo
                                        }
                                    } ?: creditSubInfo
                            } else {
                                creditSubInfo
                            }
                        },
                        helper.extras,
                        paymentListResponse.paymentPrice,
                        paymentListResponse.defaultSummary,
                        paymentListResponse.shippingAddress,
                        helper.returnUrl,
                        helper.source,
                        helper.orderNo,
                        cost,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        paymentListResponse.preRiskParam,
                        null,
                        false,
                        null,
                        false,
                        if (CashierRetryHelper.shouldRetryCashier()
                            && isAuto
                        ) {
                            helper.context.resources.getString(R.string.hvq)
                        } else {
                            null
                        },
                        null,
                        null,
                        null,
                        null,
                        null,
                        request,
                        null,
                        null,
                        helper.traceId,
                        helper.excludedIds,
                        helper.bizScene,
                        sourceTag,
                        false,
                        paymentListResponse.orderInfo,
                        null,
                        false,
                        false,
                        null,
                        CcdcPaymentHelper.isCcdcSelectStyleEnabled() && CashierRetryHelper.shouldRetryCashier()
                                && isAuto,
                        false,
                        false
                    ).apply {
                        paymentScene = PaymentScene.SECOND_PAY
                        if (isAuto) {
                            trackParams?.let {
                                // 自动支付时补充埋点参数
                                it["is_auto"] = "1"
                                it["last_fail_reason"] =
                                    helper.paymentListResponse?.paymentMethodsData?.errorInfo?.failDetailedMessage ?: ""
                                it["last_error_code"] =
                                    helper.paymentListResponse?.paymentMethodsData?.errorInfo?.errorCode ?: ""
                                it["is_default"] = if (paymentInfo?.isDefault() == true) "1" else "0"
                            }
                        }
                    }
                    continueCallback = PaymentCallbackFunction(helper, this, 1)
                    preRiskFunction = PaymentPreRiskFunction(helper)
                    addressCallback = AwS532S0100000_5(helper, 185)
                }
                PaymentLogger(fragment.enterParams).apply {
                    val familyMethods =
                        fragment.enterParams.paymentData?.getAvailableMethods().orEmpty()
                    val paymentOptions = familyMethods.map { it.getTypeName() }
                        .joinToString(",", transform = AFwS217S0000000_1.`get$arr$`(64))
                    val logParams = mutableMapOf<String, Any?>().apply {
                        putAll(commonParams)
                        put("payment_option", paymentOptions)
                        put("payment_option_cnt", familyMethods.size)
                    }
                    track("tiktokec_first_refresh_page", logParams)
                }
                helper.context.resolveActivity()?.supportFragmentManager?.let {
                    fragment.show(it, "payment_fragment")
                }
                return
            }
        }
        helper.showToast(response.message)
        requestFailed(
            costTime = 0,
            totalCostTime = cost,
            requestId = traceKey,
            errorMessage = response.message,
            errorCode = response.code.toString(),
            null,
            null,
            null,
            excludedIds = helper.excludedIds?.copyList(),
            false
        )
    }
}
