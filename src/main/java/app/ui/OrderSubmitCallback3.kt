package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * Result callback: tracks order submit result events based on order success/failure.
 */
class OrderSubmitCallback3(
    private val viewModel: OrderSubmitAssemViewModel,
    private val response: CreateOrderResponse?,
    private val error: Throwable?,
    private val addOnTrackId: String?,
    private val requestId: String?,
    private val startTime: Long,
    private val extraCode: Int?,
    private val eventSource: String?
) : (OrderSubmitState) -> Unit {

    /**
     * Sends three tracking events in a fixed order: a detailed order-submit event, an order-result
     * event, then a payment event. All three draw on the same view model, the captured response or
     * error, and the payment info from the given state.
     */
    override fun invoke(state: OrderSubmitState) {
        // Payment info may be null. Every value read through it below then becomes null, or an
        // empty string where an elvis default is given.
        val paymentInfo = state.paymentInfo
        val currentPaymentType = paymentInfo?.paymentMethod?.getTypeName() ?: ""
        val model = viewModel
        // The payment method id is passed even when null, so the view model decides the result for
        // a missing id.
        val rbfResult = model.isSelectedPaymentId(paymentInfo?.paymentMethod?.id)
        val code151DiscountTypes = paymentInfo?.paymentMethod?.getDiscountTypes()
        val credentiallsFilled = paymentInfo?.paymentMethod?.bindInfo?.bindStatus
        val amount = model.billInfo?.summary?.total?.getPriceStr()
        val tenure = paymentInfo?.paymentMethodInfo?.getTenure()
        val bundle = model.orderBundle
        // With no order bundle, the order is treated as a normal, non-add-on order.
        val isAddOnOrder = bundle?.isAddOnOrder ?: false
        // Only the first shop order's first main order is used. Either list being empty leaves
        // mainOrder null, which later skips the SKU price info.
        val firstStoreOrder = model.billInfo?.newShopOrders?.firstOrNull()
        val firstSubOrder = firstStoreOrder?.mainOrderInfos?.firstOrNull()
        val mainOrder = firstSubOrder

        val tracker = PaymentTracker
        val currentPaymentPair = tracker.getPaymentPair(paymentInfo, model.getPaymentMethodList())
        val isOfflinePayment = paymentInfo?.isOffline() == true
        val showDivider = model.showDivider
        val expandChange = model.expandChange

        val resp = response
        // Order ids are joined with commas; for example, ids 11 and 12 give "11,12". A missing
        // response, data or id list gives "".
        val orderIds = resp?.data?.orderIds?.joinToString(",") ?: ""
        // A present response reports its code as text. Otherwise the code is parsed from the
        // error's message, and "" is parsed when there is neither error nor message.
        val resultCode = resp?.code?.toString() ?: tracker.parseErrorMessage(error?.message ?: "")

        // Every put and putAll below adds to this base map. Later merges replace earlier values
        // that share a key.
        val params = model.buildBaseTrackParams(false)
        val submitModel = viewModel
        val addOnId = addOnTrackId
        val resp2 = response

        params.put("delivery_instruction_type", submitModel.deliveryInstructionType)
        params.put("if_select_item_insurance", submitModel.ifSelectItemInsurance)
        params.put("if_default_item_insurance", submitModel.ifDefaultItemInsurance)

        // The three add-on keys are written only for add-on orders. Only add_on_track_id varies;
        // the other two are fixed labels.
        if (isAddOnOrder) {
            params.put("add_on_track_id", addOnId)
            params.put("add_on_source_page_type", "add_on_order_submit_rec")
            params.put("add_on_entrance_form", "append_goods_card")
        }

        // The product_id key is added only when bill info exists and the parser returns a pair.
        val productIdPair = submitModel.billInfo?.let { BillInfoParser.buildProductIdPair(it) }
        if (productIdPair != null) {
            params.put("product_id", productIdPair)
        }

        val trackExtra2 = submitModel.getExtraTrackParams()
        if (trackExtra2 != null) {
            params.putAll(trackExtra2)
        }

        // The response's daInfo string is parsed into a map and merged. A missing string or a null
        // parse result adds nothing.
        if (resp2 != null) {
            val daInfoStr = resp2.data?.daInfo
            if (daInfoStr != null) {
                val daInfoMap = JsonUtils3.parseMap(daInfoStr)
                if (daInfoMap != null) {
                    params.putAll(daInfoMap)
                }
            }
        }

        // Merged after the extra track params and daInfo, so on a shared key the trackExtra value
        // is the one that stays.
        params.putAll(submitModel.trackExtra)

        // Written after every merge, so this value replaces any original_trigger_page_name that a
        // merged map carried.
        if (StringUtils3.isNotEmpty(submitModel.originalTriggerPage)) {
            params.put("original_trigger_page_name", submitModel.originalTriggerPage)
        }

        val orderSource = viewModel.getOrderSource()
        // Here the add-on id is forwarded only for add-on orders. The result event below passes it
        // unconditionally.
        val addOnTrackIdForExtra = if (isAddOnOrder) addOnTrackId else null
        val extraInfoMap = viewModel.getExtraInfoMap()
        val submitScene = viewModel.getSubmitScene()
        val paymentPairFirst = currentPaymentPair.first
        val paymentPairSecond = currentPaymentPair.second
        val billSummaryParams = viewModel.billInfo?.summary?.let { OspDataMapper.buildBillSummary(it) }
        val logisticsTrackText = viewModel.billInfo?.let { OspDataMapper.buildLogisticsTrackText(it) }
        val bizScene = viewModel.getBizScene()
        val tagMap = submitModel.tagMap
        // Built only when a first main order exists; otherwise null is passed.
        val orderTrackSkuPriceInfo = if (mainOrder != null) OspDataMapper.buildSkuPriceInfo(mainOrder, submitModel.orderType) else null
        // Compares the method's computed key with the view model's platformRight. With no payment
        // info, null is compared instead.
        val isDynamicUnifiedCredential = paymentInfo?.paymentMethod?.computeKey() == viewModel.platformRight
        val platformPromotionMap = tracker.buildPlatformPromotionMap(viewModel.billInfo?.platformPromotion)
        val codFeeMap = viewModel.billInfo?.let { BillInfoParamsBuilder.getCampaignInfo(it) }
        // Only orderType 3 marks a reseller order.
        val isResellerOrder = submitModel.orderType == 3
        val sscodExtraParams = submitModel.bizParamsHolder.getExtraParams()
        val pudoId = viewModel.shippingAddress?.pudoId
        // Only whether a pickup-point id exists is tracked, not the id itself.
        val isPudoIdExist = pudoId != null
        // Promotion tags are read from the helper's lastViewModel rather than from this callback's
        // view model. A null lastViewModel passes null bill info.
        val promotionMap = BillInfoParamsBuilder.buildPromotionTags(OrderSubmitHelper.lastViewModel?.billInfo)
        val hasInsuranceModule = BillInfoParamsBuilder.hasInsuranceModule(viewModel.billInfo)

        // Arguments are positional, so their order must match trackOrderSubmit's parameter order
        // exactly. The offline flag is sent as 1 or 0, and the nulls fill slots this call does not
        // supply.
        tracker.trackOrderSubmit(
            showDivider,
            expandChange,
            orderIds,
            false,
            resultCode,
            requestId,
            params,
            currentPaymentType,
            if (isOfflinePayment) 1 else 0,
            startTime,
            orderSource,
            null,
            null,
            null,
            amount,
            rbfResult,
            credentiallsFilled,
            null,
            tenure,
            addOnTrackIdForExtra,
            extraInfoMap,
            submitScene,
            paymentPairFirst,
            paymentPairSecond,
            billSummaryParams,
            logisticsTrackText,
            bizScene,
            tagMap,
            orderTrackSkuPriceInfo,
            isDynamicUnifiedCredential,
            platformPromotionMap,
            codFeeMap,
            isResellerOrder,
            sscodExtraParams,
            isPudoIdExist,
            extraCode,
            promotionMap,
            hasInsuranceModule,
            paymentInfo?.paymentMethod?.id,
            submitModel.pendingCount,
            submitModel.billInfo?.platformPromotion?.bonusInfo?.useBonusRedeem,
            submitModel.paymentHintNotification,
            paymentInfo?.selectedPaymentMethod?.getTypeName(),
            OspTrackDataParser.hasAvailableCodPayment(viewModel.billInfo?.paymentMethods?.paymentMethods),
            paymentInfo?.getAutoSelectFlag(),
            code151DiscountTypes,
            ResourceHelper.resolve(submitModel.resourceKey),
            submitModel.billInfo?.newShopOrders
        )

        // Derived by the same rules as orderIds and resultCode above, from the same response and
        // error.
        val orderIds2 = resp2?.data?.orderIds?.joinToString(",") ?: ""
        val resultCode2 = resp2?.code?.toString() ?: tracker.parseErrorMessage(error?.message ?: "")
        tracker.trackOrderResult(
            orderId = orderIds2,
            continueCreate = false,
            resultMessage = resultCode2,
            paymentType = currentPaymentType,
            totalCost = startTime,
            totalShippingFee = null,
            originalShippingFee = null,
            deliveryOption = null,
            paymentMethodId = paymentInfo?.paymentMethod?.id,
            addOnTrackId = addOnTrackId,
            isPudoIdExist = viewModel.shippingAddress?.pudoId != null,
            extraInfo = viewModel.getOrderSubmitExtra()
        )

        // The payment event reports the event source given to the callback together with the
        // current payment method's id and type.
        val summaryEventSource = eventSource
        val summaryOrderCost = startTime
        val summaryPaymentMethodId = paymentInfo?.paymentMethod?.id
        val summaryCurrentPaymentType = paymentInfo?.paymentMethod?.getTypeName() ?: ""
        // Commute info is requested with false; the commute type is null when any link in the
        // chain is missing.
        val commuteType = paymentInfo?.paymentMethod?.getPayCommuteInfo(false)?.commuteType
        // The response message wins over the exception message; with neither, an empty string is
        // sent.
        val errorMsg = response?.message ?: error?.message ?: ""
        // Without a response the error code is null, even if an error is present.
        val errorCode = response?.code?.toString()
        tracker.trackPaymentEvent(
            eventSource = summaryEventSource,
            totalCost = summaryOrderCost,
            paymentMethodId = summaryPaymentMethodId,
            paymentType = summaryCurrentPaymentType,
            isSuccess = true,
            // A missing value is reported as the text "null"
            pageName = model.entranceInfo?.let { entrance ->
                JsonUtils3.getMapFromMap("entrance_info", entrance)?.get("source_page_type")
            }.toString(),
            commuteType = commuteType,
            errorMsg = errorMsg,
            errorCode = errorCode
        )
    }
}
