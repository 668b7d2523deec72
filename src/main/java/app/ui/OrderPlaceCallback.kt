/*
 * Places an order when invoked with the current submit state. It first validates the selected
 * payment, and any failed check returns before anything is tracked or submitted. Next it runs a
 * block-rule check, sets a view-model state, and builds one ordered map of tracking fields that is
 * reported as tiktokec_pay_order. Finally it may report payment details and launches order
 * creation as a coroutine with CreateOrderContinuation. Because each later put overwrites equal
 * keys, the order in which the map is filled decides which value wins.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoPreCheckPMSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.LinkedHashMap

/**
 * The constructor values are not read here except startTime, which gives the elapsed time for
 * payment reporting; all of them are passed on to CreateOrderContinuation.
 */
class OrderPlaceCallback(
    val viewModel: OrderSubmitAssemViewModel,
    val startTime: Long?,
    val isFirstLoad: Boolean?,
    val index: Int?,
    val string: String?,
    val context: Context?
) : Function1<OrderSubmitState, Unit> {

    override fun invoke(state: OrderSubmitState) {
        val billInfo = viewModel.billInfoData
        // The new validation path is taken only when bill info exists and its flag is set;
        // otherwise the inline checks below run.
        val useNewValidation = billInfo != null && billInfo.useNewPaymentValidation()

        if (useNewValidation) {
            // A false result from validatePayment stops the whole placement.
            if (!viewModel.validatePayment(state.paymentInfo)) return
        } else {
            // isValid must be exactly true, so a missing paymentInfo also counts as invalid and
            // only sets the loading state before returning.
            val hasValidPayment = state.paymentInfo?.isValid == true
            if (!hasValidPayment) {
                viewModel.setState(LoadingState(true, 19))
                return
            }
            // check if payment method is in blocklist or precheck pm list
            try {
                // The blocklist lookup runs only when ospEnableCheck is exactly true, and only a
                // blocked method goes through validatePayment.
                val blockModelIsOn = PaymentBlockList.blockModel.value.ospEnableCheck == true
                if (blockModelIsOn) {
                    val isBlocked = PaymentBlockList.isBlocked(state.paymentInfo?.paymentMethodInfo?.id)
                    if (isBlocked) {
                        if (!viewModel.validatePayment(state.paymentInfo)) return
                    }
                }
                val pmId = state.paymentInfo?.paymentMethodInfo?.id
                // The pre-check list is consulted on its own, so a method that is both blocked and
                // pre-checked is validated twice.
                if (PipoPreCheckPMSettings.isPreCheckPm(pmId)) {
                    if (!viewModel.validatePayment(state.paymentInfo)) {
                        PaymentConstants.helper.logFailure("None opt check fail", "osp")
                        return
                    }
                }
            } catch (_: Throwable) {}
        }

        try {
            // Exceptions from the rule check are ignored, so it cannot stop placement.
            BlockRuleChecker.check("place_order", null, null, EventTypes.arrayOf(55))
        } catch (_: Exception) {}

        if (ExperimentGate12.isEnabled()) {
            viewModel.setState(EventTypes.arrayOf(56))
        } else {
            viewModel.setState(EventTypes.arrayOf(57))
        }

        val paymentMethod = state.paymentInfo
        val firstType = paymentMethod?.paymentMethod?.firstType
        val secondType = paymentMethod?.paymentMethod?.secondType
        val bindStatus = paymentMethod?.paymentMethod?.bindInfo?.bindStatus
        val tenure = paymentMethod?.paymentMethodInfo?.tenure

        val shopOrder = viewModel.billInfoData?.newShopOrders?.let { it -> ListUtils10.first(it) }
        val mainOrder = shopOrder?.mainOrderInfos?.let { it -> ListUtils10.first(it) }

        val trackerPairs = PaymentTracker.buildPairs(state.paymentInfo, viewModel.getPaymentMethods())
        val hasAddOn = viewModel.addOnOrder?.hasAddOn() ?: false
        val addOnTrackId = OrderSkuHelper.buildAddOnTrackId(viewModel.addOnOrder, viewModel.addOnSourceId)
        val paymentMethodId = state.paymentInfo?.paymentMethod?.id
        val addOnProductId = OrderSkuHelper.joinSelectedIds(viewModel.addOnOrder)
        val isInstallment = state.paymentInfo?.getSkuPayM() == true

        // "1" when the two types differ, including when only one is null; when both are null the
        // value is "0".
        val modifyPayFlag = if (firstType != secondType) "1" else "0"
        val payTypeStr = state.paymentInfo?.paymentMethod?.getTypeName() ?: ""

        val showDividerFlag = if (viewModel.showDivider) 1 else 0
        val isIncreaseQty = if (viewModel.expandChange) 1 else 0
        val totalPrice = viewModel.billInfoData?.summary?.total?.priceStr

        val baseParams = viewModel.buildBaseParams(false)
        // Add-on fields are added to the base parameters only when the add-on order reports an
        // add-on.
        if (hasAddOn) {
            baseParams["add_on_track_id"] = addOnTrackId
            baseParams["add_on_source_page_type"] = "add_on_order_submit_rec"
            baseParams["add_on_entrance_form"] = "append_goods_card"
        }
        viewModel.billInfoData?.let { bill ->
            val pair = OspTrackerEvent.getProductId(bill)
            if (pair != null) {
                baseParams["product_id"] = pair
            }
        }

        val methodId = state.paymentInfo?.paymentMethod?.id
        val isPaySaved = viewModel.checkSaved(methodId)
        val trackerInfo = viewModel.getExtraParams()

        // The two components of trackerPairs become is_default_first and is_default_second below;
        // a null component leaves its key out.
        val (showDividerFirst, isInstallmentSecond) = trackerPairs
        val summary = viewModel.billInfoData?.summary
        val billSummary = if (summary != null) OspDataMapper.toSummaryInfo(summary) else null
        val deliveryInfo = viewModel.billInfoData?.let { OspDataMapper.getDeliveryInfo(it) }
        val salePrice = mainOrder?.let { OspDataMapper.toMainOrderInfo(it, viewModel.viewState) }
        val paymentMethodInfo = state.paymentInfo?.paymentMethod?.getMethodKey()
        // When both the method key and platformRight are null, this comparison is true.
        val isRecommended = paymentMethodInfo == viewModel.platformRight

        var addOnTrackIdParam = addOnTrackId
        var addOnProductIdParam = addOnProductId
        // Clearing these ids without an add-on keeps entrance_info from being rewritten below.
        if (!hasAddOn) {
            addOnTrackIdParam = null
            addOnProductIdParam = null
        }

        val currentTrackerParams = viewModel.trackerInfo.getParams()
        val primaryPayType = state.paymentInfo?.let { it.paymentMethodInfoRef?.getTypeName() }
        val paymentMethods = AmountHelper.getPaymentMethodIdsString(viewModel.billInfoData?.paymentMethods)
        val isPaymentMethodsRecommended = state.paymentInfo?.isRecommendedTag()

        val eventParams = LinkedHashMap<String, Any?>()
        // Edits go into a copy, so the shared commonParams of PaymentTracker stays unchanged.
        val commonParams = LinkedHashMap<String, Any?>(PaymentTracker.commonParams)

        val entranceInfoStr: String
        // entrance_info is replaced by a JSON string with the add-on ids merged in; if no map was
        // found under that key, or serialization yields null, it becomes "{}".
        if (addOnTrackIdParam != null && StringUtils2.isNonEmpty(addOnTrackIdParam)) {
            val entranceInfo = JsonUtils3.getMapFromMap("entrance_info", commonParams)
            entranceInfo?.put("add_on_track_id", addOnTrackIdParam)
            entranceInfoStr = if (entranceInfo == null) {
                "{}"
            } else {
                if (addOnProductIdParam != null) {
                    entranceInfo["add_on_product_id"] = addOnProductIdParam
                }
                JsonUtils3.toJson(entranceInfo) ?: "{}"
            }
            commonParams["entrance_info"] = entranceInfoStr
        }
        // Everything put after this point overrides equal keys, so baseParams, trackerInfo and the
        // tracker params below take precedence over the fields set before each of them.
        eventParams.putAll(commonParams)

        eventParams["pay_type"] = payTypeStr
        eventParams["is_credit_pay"] = if (isInstallment) 1 else 0
        eventParams["is_recommended"] = BoolBox.toBitString(isRecommended)
        if (showDividerFirst != null) {
            eventParams["is_default_first"] = BoolBox.toBitString(showDividerFirst)
        }
        if (isInstallmentSecond != null) {
            eventParams["is_default_second"] = BoolBox.toBitString(isInstallmentSecond)
        }
        eventParams["is_edit_address"] = showDividerFlag
        eventParams["is_edit_quantity"] = isIncreaseQty
        if (totalPrice != null) {
            eventParams["total_payment"] = totalPrice
        }
        eventParams["is_edit_pay_method"] = modifyPayFlag
        if (isPaySaved != null) {
            eventParams["is_pay_saved"] = if (isPaySaved) 1 else 0
        }
        eventParams.putAll(baseParams)
        if (bindStatus != null && bindStatus.isNotEmpty()) {
            eventParams["pay_bind_status"] = bindStatus
        }
        if (tenure != null) {
            eventParams["installment_cnt"] = tenure
        }
        eventParams.putAll(trackerInfo)
        if (billSummary != null) {
            SkuDaUtils.putSummary(billSummary, eventParams)
        }
        if (deliveryInfo != null) {
            eventParams["delivery_info"] = deliveryInfo
        }
        if (paymentMethodId != null) {
            eventParams["payment_method_id"] = paymentMethodId
        }
        if (salePrice != null) {
            SkuDaUtils.putSkuPrice(salePrice, eventParams)
        }
        // Tracker params are copied as strings and override any equal keys set earlier; only the
        // fields put after this line can replace them.
        BtmParamsUtil.copyNonNullValues(eventParams, currentTrackerParams)
        if (primaryPayType != null) {
            eventParams["primary_pay_type"] = primaryPayType
        }
        if (paymentMethods != null) {
            eventParams["combination_payment_available"] = paymentMethods
        }
        if (isPaymentMethodsRecommended != null) {
            eventParams["is_recommended_tag"] = if (isPaymentMethodsRecommended) 1 else 0
        }
        PaymentTracker.reportEvent("tiktokec_pay_order", eventParams)

        // Elapsed time is measured from startTime; when startTime is null, no duration is
        // reported.
        if (ExperimentGate.isEnabled()) {
            val pv = PaymentConstants.helper.collectPaymentDetails(state.paymentInfo, true, viewModel.billInfoData?.paymentMethods, true)
            val isPriceValid = pv.first
            val priceStr = pv.second
            val priceList = pv.third
            val mergedSummary = viewModel.billInfoData?.let {
                BillSummaryBuilder.buildSummary(it, priceStr, isPriceValid, priceList, null, viewModel.getSkuSummary())
            }
            viewModel.reportPaymentInfo("order_submit", state.paymentInfo, if (startTime != null) System.currentTimeMillis() - startTime else null,
                null, mergedSummary, viewModel.billInfoData?.paymentMethods?.consultationId)
        }

        // The launch happens after reporting, so the tracking event is sent before order creation
        // runs. The continuation receives the values computed here instead of reading them again.
        CoroutineLauncher2.launchInAssemViewModel(viewModel, DefaultDispatcher,
            CreateOrderContinuation(viewModel, state, isFirstLoad, index, string, context, isInstallment, firstType, secondType,
                trackerPairs, bindStatus, tenure, startTime, null))
    }
}
