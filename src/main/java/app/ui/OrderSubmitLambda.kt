/*
 * Reports a failed order submission to analytics. When invoked with the current submit state, it
 * reads payment, bill, add-on and shipping details from that state and the view model, then sends
 * three events in order: an order-submit event with isSuccess false, an order-failed event, and a
 * pay-result event. Before the first event, a params map from the view model's base params gets
 * delivery, insurance, add-on, product and daInfo keys. The constructor holds the error, add-on
 * track id, submit time, trigger page and create-order response so the lambda can run later
 * against a state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class OrderSubmitLambda(
    private val viewModel: OrderSubmitAssemViewModel,
    private val error: Throwable?,
    private val addOnTrackId: String?,
    private val submitTime: Long,
    private val triggerPage: String?,
    private val response: CreateOrderResponse?,
) : (OrderSubmitState) -> Unit {
    /**
     * The payment info on n may be null, so each value read from it falls back to null, an empty
     * string or false, and all three tracking calls still run.
     */
    override fun invoke(n: OrderSubmitState) {
        val pi = n.paymentInfo
        val payMethodName = pi?.paymentMethod?.getTypeName() ?: ""
        val isStored = viewModel.isMethodStored(pi?.paymentMethod?.id)
        val bindStatus = pi?.paymentMethod?.bindInfo?.bindStatus
        val totalPrice = viewModel.billInfo?.summary?.total?.getPriceStr()
        val tenureParams = pi?.paymentMethodInfo?.getTenure()
        val isAddOn = viewModel.addonOrder?.isActive ?: false
        val shopOrder = viewModel.billInfo?.newShopOrders?.firstOrNull()
        val mainOrderInfo = shopOrder?.mainOrderInfos?.firstOrNull()
        // The returned pair is split later: first goes to balanceStatus and second to
        // balanceSelectStatus.
        val balanceFlags = EventTracker.resolveBalanceFlags(pi, viewModel.getPaymentMethods())
        // Only an explicit true counts, so a null paymentInfo is reported as isCheckBalance 0.
        val canUseBalance = pi?.isSelected() == true
        val showDivider = viewModel.showDivider
        val expandChange = viewModel.expandChange
        val errorMsg = EventTracker.parseErrorMessage(error?.message ?: "")

        val submitSource = viewModel.orderSource

        // Later writes to this map go in order, so the daInfo putAll below wins on shared keys.
        // For example, a daInfo JSON holding product_id replaces the product_id set from billInfo.
        val params = viewModel.buildBaseParams(false)
        val deliveryInstructionType = viewModel.getDeliveryInstructionType()
        params["delivery_instruction_type"] = deliveryInstructionType
        val ifSelectItemInsurance = viewModel.getSelectItemInsurance()
        params["if_select_item_insurance"] = ifSelectItemInsurance
        val ifDefaultItemInsurance = viewModel.getDefaultItemInsurance()
        params["if_default_item_insurance"] = ifDefaultItemInsurance

        // The add-on keys are added only while the add-on order is active. Otherwise they are
        // absent and sourceObjectId is sent as null.
        if (isAddOn) {
            params["add_on_track_id"] = addOnTrackId
            params["add_on_source_page_type"] = "add_on_order_submit_rec"
            params["add_on_entrance_form"] = "append_goods_card"
        }

        // product_id: 从 billInfo 解析 productId
        val billInfo = viewModel.billInfo
        billInfo?.let {
            val productId = BillInfoParser.resolveProductId(it)
            if (productId != null) params["product_id"] = productId
        }

        // daInfo: createOrderResponse 的 data 为 CreateOrderData 时，解析为键值对并展平进 params
        val responseData = response?.data as? CreateOrderData
        responseData?.daInfo?.let { jsonStr ->
            val daInfoMap = JsonMapUtils.parseMap(jsonStr)
            if (daInfoMap != null) params.putAll(daInfoMap)
        }

        // original_trigger_page_name is added only when the trigger page name is not empty.
        if (isNotEmpty(viewModel.triggerPageName)) {
            params["original_trigger_page_name"] = viewModel.triggerPageName
        }

        val sourcePage = viewModel.getSubmitSource()
        val sourceTrackId = if (isAddOn) addOnTrackId else null
        EventTracker.trackOrderSubmit(
            isSuccess = false,
            paymentString = "",
            errorMessage = errorMsg,
            orderSource = submitSource,
            otherParams = params,
            paymentMethodName = payMethodName,
            isCheckBalance = if (canUseBalance) 1 else 0,
            submitTime = submitTime,
            sourcePage = sourcePage,
            isRemoveBindCard = isStored,
            bindCardStatus = bindStatus,
            paymentPrice = totalPrice,
            installment = tenureParams,
            sourceObjectId = sourceTrackId,
            trackParams = viewModel.getPaymentTrackParams(),
            pageTitle = viewModel.getPageTitle(),
            showBalanceDivider = showDivider,
            expandBalanceStatus = expandChange,
            balanceStatus = balanceFlags.first,
            balanceSelectStatus = balanceFlags.second,
            summaryPriceInfo = viewModel.billInfo?.summary?.let {
                OspDataMapper.buildBillSummary(it) ?: null
            },
            deliveryMethod = viewModel.billInfo?.let {
                OspDataMapper.buildLogisticsTrackText(it)
            },
            trackId = viewModel.getOrderId(),
            daInfo = viewModel.extraParams,
            skuPriceInfo = mainOrderInfo?.let { OspDataMapper.buildSkuPrice(it, viewModel.orderType) },
            isTabItem = pi?.paymentMethod?.selectedSubPaymentMethod == viewModel.selectedSubMethodId,
            platformPromotionInfo = EventTracker.buildPlatformPromotionMap(viewModel.billInfo?.platformPromotion),
            campaignInfo = viewModel.billInfo?.let { CampaignInfoMapper.buildCampaignInfo(it) },
            isUsingOVO = viewModel.orderType == 3,
            paymentInfo = viewModel.paramsProvider.getParams(),
            isSelectPudo = viewModel.shippingAddress?.getPudoId() != null,
            paymentMethodId = pi?.paymentMethod?.id,
            paymentScene = viewModel.paymentScene,
            previousPaymentMethodName = pi?.previousPaymentMethod?.getTypeName(),
            resource = ResourceHelper.resolveResource(viewModel.context),
            newShopOrders = viewModel.billInfo?.newShopOrders,
            hasCodPayment = PaymentMethodList.hasAvailableCodPayment(viewModel.billInfo?.paymentMethods?.paymentMethods),
        )

        // The arguments are positional. The error message is parsed again here, and addOnTrackId
        // is passed as given, without the isAddOn check that the submit event uses.
        EventTracker.trackOrderFailed(
            "",
            false,
            EventTracker.parseErrorMessage(error?.message ?: ""),
            payMethodName,
            submitTime,
            null,
            null,
            null,
            pi?.paymentMethod?.id,
            addOnTrackId,
            viewModel.shippingAddress?.getPudoId() != null,
            viewModel.getWgInfo()
        )

        val pageType = triggerPage
        // The source page type is read from the "entrance_info" map nested inside entranceInfo.
        // toString makes the result a non-null String.
        val sourcePageType = viewModel.entranceInfo?.let {
            JsonMapUtils.getMapFromMap("entrance_info", it)
        }?.get("source_page_type").toString()
        val commuteType = pi?.paymentMethod?.getPayCommuteInfo(false)?.commuteType
        // The third event always sends isCashier true and passes the unparsed error message.
        EventTracker.trackPayResult(
            triggerScene = pageType,
            submitTime = submitTime,
            methodId = pi?.paymentMethod?.id,
            methodName = pi?.paymentMethod?.getTypeName() ?: "",
            isCashier = true,
            sourcePage = sourcePageType,
            payToolType = commuteType,
            errorMessage = error?.message ?: "",
        )
    }
}
