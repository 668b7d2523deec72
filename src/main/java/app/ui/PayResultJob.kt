package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResultTrackData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PostOrderSchema
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS216S0000000_35
import kotlin.jvm.internal.AwS599S0100000_2

class PayResultJob<T>(
    val payContext: PayHelper,
    val startTime: Long,
    val onComplete: () -> Unit,
    val orderNo: String,
    val paymentInfo: PaymentInfo,
    val sceneCode: String,
    val summaryBox: ValueBox<Summary>,
    val payRequest: PayRequest,
    val view: View
) : Consumer2 {
    override fun accept(result: Any) {
        val schemaRetryWindow = "PayHelper@ece4.pay\$job\$1"
        TraceLogger.begin(schemaRetryWindow)
        val response = (result as ApiResult<*>).value as Response<PayResponseData>
        payContext.payResponse = response.data
        val resultEvent: IEventCenter? = pluggableSpi(IEventCenter::class.java)
        if (resultEvent != null) {
            resultEvent.sendEvent("ec_order_result_received", JsonMapUtils6.toJson(PaymentResultReceivedEvent(true, true)))
        }
        val blt = System.currentTimeMillis() - startTime
        PaySchemaRouter.payStartTime = System.currentTimeMillis()
        if (response.isCodeOK() && payContext.payResponse != null) {
            val payHelper = payContext
            val paymentState1 = payHelper.gatewayParams
            paymentState1.applyPayParams(PaymentSubmitRequest())
            val postOrderSchema = ListUtils16.toList(arrayOf(PostOrderSchema(PaySchemaType.PAY_SUCCESS.value, payContext.payResponse?.paySuccessSchema), PostOrderSchema(PaySchemaType.ORDER_DETAIL.value, payContext.payResponse?.orderDetailSchema)))
            PaySchemaRouter.storePaySchema(this.sceneCode, postOrderSchema, paymentInfo.paymentMethod?.id, null, true, null)
            PaySchemaRouter.mallJumpTime = System.currentTimeMillis()
            val context = payContext.context
            val paymentState = PaymentState3(context)
            paymentState.skuIds = payHelper.skuIds
            paymentState.sourcePage = payHelper.sourcePage
            paymentState.startTimeMillis = this.startTime
            val data = payHelper.payResponse
            if (data != null) {
                val newPayInfo = data.newPayInfo
                if (newPayInfo != null) {
                    paymentState.newPayInfo = newPayInfo
                }
            }
            paymentState.payUrl = payHelper.payUrl
            if (data != null) {
                val extra = data.cashier
                if (extra != null) {
                    paymentState.extraParams = extra
                }
            }
            paymentState.isSecondPay = payHelper.newFlow
            paymentState.bizType = payHelper.pendingMessage
            paymentState.sourceScene = PaySchemaRouter.findPostOrderSchemaByKey(PaySchemaType.ORDER_DETAIL.value, this.sceneCode)
            paymentState.responseData = this.sceneCode
            paymentState.paymentInfo = this.paymentInfo
            val paramMap = HashMap<String, Any>()
            payHelper.extras?.let { extras ->
                paramMap.putAll(extras)
            }
            paymentState.paramMap = paramMap
            paymentState.paymentConfig = PaymentFlowListener(this.paymentInfo, this.onComplete, payHelper)
            paymentState.methodsData = payHelper.paymentListResponse?.paymentMethodsData
            paymentState.oneClickContext = payHelper.oneClickContext
            paymentState.isLoading = true
            if (payHelper.isRetryCashier()) {
                paymentState.sceneId = "aweme://ec/pay_result"
            }
            PayNavigator.navigate(PaymentOrderSession(paymentState), "second_pay", true)
            PaymentTracker.trackPayEvent("payment_pay", orderNo, blt, payContext.skuIds?.let { CollectionUtils.toText(it) }, paymentInfo.paymentMethod?.getTypeName(), payContext.payResponse?.newPayInfo?.payResult?.let { PayResultCode.toResultCode(it) }, "0", payContext.payResponse?.newPayInfo?.redirectUrl, null, null, paymentInfo.paymentMethod?.id)
            val paymentMethod = paymentInfo.paymentMethod
            val payStartTime11 = PayResultTrackData(this.sceneCode, this.startTime, null, (System.currentTimeMillis() - this.startTime), paymentMethod?.id, if (paymentMethod != null) paymentMethod.getTypeName() else "", 0, payContext.extras?.let { JsonMapUtils6.getMapFromMap("entrance_info", it) }?.get("source_page_type").toString(), paymentInfo.paymentMethod?.getPayCommuteInfo(false)?.commuteType, null, PaySchemaRouter.payStartTime, PaySchemaRouter.mallJumpTime, PaySchemaRouter.payEndTime, PaySchemaRouter.paySuccessTime, PaySchemaRouter.payResultTime, PaySchemaRouter.payRetryTime, PaySchemaRouter.payCallbackTime, null)
            val tracker = TrackerFactory2.get(payContext.context)
            tracker.save(JsonMapUtils6.toJson(payStartTime11), this.sceneCode)
        } else {
            payContext.hideLoading()
            val errorData = response.data
            if (errorData != null && errorData.exceptionUX != null) {
                ExceptionUxDispatcher.showDialog(
                    OrderSource.FROM_DOUBLE_PAYMENT,
                    payContext.context,
                    response.code.toString(),
                    errorData.exceptionUX,
                    true,
                    AFwS216S0000000_35.`get$arr$`(96),
                    onComplete,
                    null,
                    AFwS216S0000000_35.`get$arr$`(95),
                    ButtonStateAction(payContext, paymentInfo, view, onComplete, 1),
                    secondaryResId = ArrayLookup.getArr(44),
                    tertiaryAction = CheckoutAction(response, onComplete, payContext, 4),
                    tertiaryText = null,
                    autoExpand = null
                )
            } else {
                val pipoErrorAction = errorData?.pipoErrorAction
                if (PaymentPipoGate.isPaymentErrorEnabled(pipoErrorAction)) {
                    val pipoAction = response.data?.pipoErrorAction
                    if (pipoAction != null) {
                        ErrorCodeHandler2.launchErrorCodeForResponse(
                            payContext.context,
                            pipoAction,
                            AwS599S0100000_2(onComplete, 43)
                        )
                    }
                } else {
                    val payWrapper = payContext
                    payWrapper.showToast(response.message)
                    onComplete()
                }
            }
            PaymentTracker.trackPayEvent(
                "payment_pay",
                orderNo,
                blt,
                payContext.skuIds?.let { CollectionUtils.toText(it) },
                paymentInfo.paymentMethod?.getTypeName(),
                payContext.payResponse?.newPayInfo?.payResult?.let { PayResultCode.toResultCode(it) },
                response.code.toString(),
                payContext.payResponse?.newPayInfo?.redirectUrl,
                response.message,
                null,
                paymentInfo.paymentMethod?.id
            )
            val failedMethod = paymentInfo.paymentMethod
            PaymentTracker.trackPayFailure(
                this.sceneCode,
                blt,
                failedMethod?.id,
                if (failedMethod != null) failedMethod.getTypeName() else "",
                false,
                payContext.extras?.let { JsonMapUtils6.getMapFromMap("entrance_info", it) }?.get("source_page_type").toString(),
                paymentInfo.paymentMethod?.getPayCommuteInfo(false)?.commuteType,
                response.message,
                response.code.toString()
            )
        }
        val info = payContext.paymentListResponse
        info?.let { NullableChecker.check(it, payRequest, paymentInfo) }
        if (FeatureFlags.isEnabled()) {
            val paymentMethod = paymentInfo.paymentMethod
            LeadSourceContext.reportResultEvent(
                "sec_order_pay_result",
                paymentMethod,
                paymentInfo.paymentMethodInfo?.isChooseSave(),
                payContext.hasStoredMethod(paymentInfo.paymentMethod?.id),
                payContext.payResponse?.newPayInfo?.payResult?.let { PayResultCode.toResultCode(it) },
                (System.currentTimeMillis() - startTime),
                paymentInfo.paymentMethodInfo?.tenure,
                paymentInfo.paymentMethodInfo?.installmentPlanId,
                null,
                null,
                null,
                null,
                response.code.toString(),
                null,
                summaryBox.element?.total?.priceVal,
                summaryBox.element?.desc,
                "payment_method",
                EventTracker25.buildElementKey(paymentInfo.paymentMethodInfo?.paymentElements),
                EventTracker25.findHybridInfo(paymentInfo)?.amount?.amount,
                EventTracker25.findHybridInfo(paymentInfo)?.discountAmount?.amount,
                paymentInfo.isSplitPay(),
                summaryBox.element?.paymentBeforePayPromotion?.priceVal,
                null,
                null,
                payContext.payResponse?.newPayInfo?.redirectUrl,
                null,
                payContext.skuIds?.let { CollectionUtils.joinText(it, ",") },
                payRequest.commuteType?.value,
                paymentInfo.selectedMethod?.id,
                payContext.paymentListResponse?.paymentMethodsData?.consultationId,
                payRequest.paymentPriceParam,
                null,
                paymentInfo.secondaryInfo?.tenure,
                paymentInfo.secondaryInfo?.installmentPlanId,
                null,
                null,
                null,
                null
            )
        }
        TraceLogger.end(schemaRetryWindow)
    }

}
