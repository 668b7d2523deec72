/*
 * Validates the payment for a submitted OrderSubmitState, sets a view-model state, logs a
 * "tiktokec_pay_order" analytics event and then launches a PlaceOrderRequest coroutine on the view
 * model. Validation takes one of two paths, depending on whether the bill info is a supported
 * version. Any failed check returns early, so no state change, event or request follows. Most
 * event fields are read from the state's payment info and from viewModel.billInfoData; when these
 * are null, the matching fields are left out.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcOspPaymentBlockModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPreCheckPMSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlin.jvm.internal.Lambda

/**
 * retryFlag, retryCount, source and context are only passed on to PlaceOrderRequest; startTime is
 * read only for the submit-timing report.
 */
class PlaceOrderHandler(
    private val viewModel: MiniOspViewModel,
    private val startTime: Long?,
    private val retryFlag: Boolean?,
    private val retryCount: Int?,
    private val source: String?,
    private val context: Context?
) : Lambda<Unit>(1), Function1<OrderSubmitState, Unit> {

    override fun invoke(state: OrderSubmitState) {
        val response = viewModel.billInfoData
        // A null billInfoData makes isSupported false, so that case takes the else branch.
        val isSupported = response != null && BillInfoParamsBuilder.isSupportedVersion(response)

        if (isSupported) {
            // On a supported version, checkPaymentInfo alone decides whether placement goes on.
            if (!viewModel.checkPaymentInfo(state.paymentInfo)) {
                return
            }
        } else {
            val info = state.paymentInfo
            // If payment info is missing, or isValid is null or false, a LoadingState is set and
            // the order is not placed.
            if (info == null || info.isValid != true) {
                viewModel.setState(LoadingState(true, 10))
                return
            }
            // Pre-check the selected payment method before the order is placed
            try {
                // If the value is not an EcOspPaymentBlockModel, the cast throws and the catch
                // below ends both pre-checks, so placement continues unchecked.
                val blockModel = PaymentBlockList.blockModel.value as EcOspPaymentBlockModel
                if (blockModel.ospEnableCheck == true) {
                    val paymentMethodId = state.paymentInfo?.paymentMethodInfo?.getId()
                    // The block list is consulted only when ospEnableCheck is true, and a blocked
                    // method aborts only if checkPaymentInfo also fails.
                    if (PaymentBlockList.isBlocked(paymentMethodId) && !viewModel.checkPaymentInfo(state.paymentInfo)) {
                        return
                    }
                }
                val paymentMethodId = state.paymentInfo?.paymentMethodInfo?.getId()
                // This pre-check runs whatever the block-list step decided; a listed method that
                // fails checkPaymentInfo is logged and aborts placement.
                if (PipoPreCheckPMSettings.isPreCheckPm(paymentMethodId) && !viewModel.checkPaymentInfo(state.paymentInfo)) {
                    IconFactory.log("None opt check fail", "osp")
                    return
                }
            } catch (e: Throwable) {
            }
        }

        try {
            // Any exception from the rule check is swallowed, so placement proceeds either way.
            BlockRuleChecker.check("place_order", null, null, ConstantHolder.getConstant(52))
        } catch (e: Exception) {
        }

        // The state set here depends only on the ExperimentGate12 flag.
        if (ExperimentGate12.isEnabled()) {
            viewModel.setState(ConstantHolder.getConstant(53))
        } else {
            viewModel.setState(ConstantHolder.getConstant(54))
        }

        val paymentInfo: PaymentInfo? = state.paymentInfo
        val paymentMethod = paymentInfo?.paymentMethod
        val firstType = paymentMethod?.firstType
        val secondType = paymentMethod?.secondType
        val bindInfo = paymentMethod?.bindInfo
        val bindStatus = bindInfo?.bindStatus
        val tenure = paymentInfo?.paymentMethodInfo?.getTenure()

        val shopOrder = viewModel.billInfoData?.newShopOrders?.let { ListUtils10.firstOrNull(it) }
        val mainOrderInfo = shopOrder?.mainOrderInfos?.let { ListUtils10.firstOrNull(it) }

        val defaultPmFlags = viewModel.payTracker.getDefaultPaymentFlags(state.paymentInfo, viewModel.getPaymentMethodSelection(false))
        val defaultFirst = defaultPmFlags.first
        val defaultSecond = defaultPmFlags.second

        val paymentMethodId = paymentInfo?.paymentMethod?.id
        val isCredit = paymentInfo != null && paymentInfo.isCreditPay()
        // Compares the two types as stated, so two nulls give "0", and a null next to any non-null
        // type gives "1".
        val isEditPayMethod = if (firstType != secondType) "1" else "0"
        val payType = state.paymentInfo?.paymentMethod?.getPayType() ?: ""
        val totalPayment = viewModel.billInfoData?.summary?.total?.getPriceStr()

        val buyerBtmInfo = viewModel.getBuyerTrackParams(false)
        val productId = viewModel.billInfoData?.let { BillInfoParser.getProductId(it) }
        if (productId != null) {
            buyerBtmInfo["product_id"] = productId
        }

        val isPaySaved = viewModel.isPaymentMethodSaved(state.paymentInfo?.paymentMethod?.id)
        val targetDetailInfo = viewModel.getTargetDetailParams()
        val billInfoForConfig = viewModel.billInfoData?.summary?.let { OspDataMapper.buildBillSummary(it) }
        val shopDisplayInfo = mainOrderInfo?.let { OspDataMapper.buildShopDisplayInfo(it, viewModel.orderContext) }
        val holdVoucherId = state.paymentInfo?.paymentMethod?.getRecommendKey()
        // Both keys being null also counts as a match and sets is_recommended.
        val isHoldPayVoucher = holdVoucherId == viewModel.recommendedPaymentKey
        val referPageRecorder = viewModel.referPageTracker.getParams()

        // Insertion-ordered map; because of the putAll calls below, later writes replace earlier
        // keys of the same name.
        val eventMap = LinkedHashMap<String, Any>()
        eventMap["pay_type"] = payType
        eventMap["is_credit_pay"] = if (isCredit) 1 else 0
        eventMap["is_recommended"] = TrackParamUtils.fromBoolean(isHoldPayVoucher)
        if (defaultFirst != null) {
            eventMap["is_default_first"] = TrackParamUtils.fromBoolean(defaultFirst)
        }
        if (defaultSecond != null) {
            eventMap["is_default_second"] = TrackParamUtils.fromBoolean(defaultSecond)
        }
        eventMap["is_edit_quantity"] = 0
        if (totalPayment != null) {
            eventMap["total_payment"] = totalPayment
        }
        eventMap["is_edit_pay_method"] = isEditPayMethod
        if (isPaySaved != null) {
            eventMap["is_pay_saved"] = if (isPaySaved) 1 else 0
        }

        // The buyer params can override any key set above, and targetDetailInfo at 124 can in turn
        // override these.
        eventMap.putAll(buyerBtmInfo)
        // An empty bind status is treated like a missing one and is not sent.
        if (bindStatus != null && bindStatus.isNotEmpty()) {
            eventMap["pay_bind_status"] = bindStatus
        }
        if (tenure != null) {
            eventMap["installment_cnt"] = tenure
        }
        eventMap.putAll(targetDetailInfo)
        if (billInfoForConfig != null) {
            SkuDaUtils.putBillInfo(billInfoForConfig, eventMap)
        }
        if (paymentMethodId != null) {
            eventMap["payment_method_id"] = paymentMethodId
        }
        if (shopDisplayInfo != null) {
            SkuDaUtils.putShopInfo(shopDisplayInfo, eventMap)
        }

        BtmParamsUtil.copyNonNullValues(eventMap, referPageRecorder)

        AnalyticsTracker5.logEvent("tiktokec_pay_order", eventMap)

        if (ExperimentGate.isEnabled()) {
            val version = viewModel.billInfoData?.paymentMethods
            val check = IconFactory.getPriceVersionCheckResult(paymentInfo, true, version, true)
            val newVersionEnable = check.first
            val versionStr = check.second
            val negotiation = check.third

            val billSummaryData = viewModel.billInfoData?.let {
                BillSummaryBuilder.build(it, versionStr, newVersionEnable, negotiation, null, null)
            }

            // For example, a startTime of 1000 and a current time of 1500 give 500 ms. With no
            // startTime the duration is reported as null.
            val timeConsuming = if (startTime != null) {
                System.currentTimeMillis() - startTime
            } else {
                null
            }

            viewModel.reportPaymentSubmit("order_submit", paymentInfo, timeConsuming, null, billSummaryData)
        }

        // Launched last, after the event is logged. It receives the values computed here (credit
        // flag, types, default flags, bind status, tenure), so the request does not have to derive
        // them again.
        CoroutineLauncher2.launchInAssemViewModel(
            viewModel,
            DefaultDispatcher,
            PlaceOrderRequest(viewModel, state, retryFlag, retryCount,
                source, context, isCredit, firstType, secondType,
                defaultPmFlags, bindStatus, tenure, null)
        )
    }
}
