/*
 * Builds the tracking payloads for the order submit page from the current OrderSubmitState, the
 * view model and a CreateOrderResponse2, then sends three events through PaymentTracker in order:
 * trackPaymentShow, trackOrderSubmit and trackPaymentChoice. The class is itself a function from
 * OrderSubmitState to Unit, so an instance can be passed wherever a state callback is expected.
 * Invoking it runs the whole build-and-send sequence. Only trackPaymentShow receives the shared
 * commonParams map, which is filled in several steps whose order decides which value wins for a
 * repeated key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * Order Submit 页面数据构建器
 *
 * 负责 Payload 构建逻辑
 */
class OrderSubmitPayloadBuilder(
    private val viewModel: OrderSubmitAssemViewModel,
    private val response: CreateOrderResponse2,
    private val addOnTrackId: String,
    private val sessionId: Long,
    private val addItemCount: Int?,
    private val pageName: String
) : (OrderSubmitState) -> Unit {

    /**
     * Each call re-reads the payment selection from the given state and the bill data from the
     * view model, so the values sent match the moment of invocation. In every event, order IDs are
     * joined with commas (for example [11, 12] becomes "11,12") and become an empty string when
     * the response has no data or no IDs.
     */
    override fun invoke(state: OrderSubmitState) {
        // Falls back to an empty string when there is no payment info or no payment method, so the
        // tracker always gets a non-null name.
        val paymentMethod = state.paymentInfo?.paymentMethod?.getTypeName() ?: ""
        val paymentCode = state.paymentInfo?.paymentMethod?.id
        // The code may be null here when nothing is selected, and the availability result is
        // passed on as isSelectionValid.
        val isSelectionValid = viewModel.checkPaymentAvailable(paymentCode)
        val bindStatus = state.paymentInfo?.paymentMethod?.bindInfo?.bindStatus
        // Null when the bill info, its summary or its total is missing.
        val totalAmount = viewModel.billInfo?.summary?.total?.getPriceStr()
        // Passed on as remainingAmount, and null whenever the payment method info is absent.
        val remainingAmount = state.paymentInfo?.paymentMethodInfo?.getTenure()

        // [Add On] 判断是否为 Add On 订单
        val isAddOnOrder = viewModel.orderBundle?.isAddonAvailable() ?: false

        // 获取首个主订单信息
        val mainOrderInfo = viewModel.billInfo?.newShopOrders?.firstOrNull()?.mainOrderInfos?.firstOrNull()

        // 准备 entries 列表供 getPaymentPair 使用
        val paymentEntries = viewModel.availablePaymentMethods()

        // 推导 configKey 和 paymentContributes3ds
        val (configKey, paymentContributes3ds) = PaymentTracker.getPaymentPair(state.paymentInfo, paymentEntries)

        // 转换 isDefaultMethod 为 Int
        val isDefaultMethod = if (state.paymentInfo?.isDefault() == true) 1 else 0

        // 公共埋点参数
        val commonParams = viewModel.getTrackBaseParams(false)
        // These three keys are set before daInfo is merged below, so a daInfo entry with the same
        // key replaces them.
        commonParams["delivery_instruction_type"] = viewModel.getDeliveryInstructionType()
        commonParams["if_select_item_insurance"] = viewModel.getIfSelectItemInsurance()
        commonParams["if_default_item_insurance"] = viewModel.getIfDefaultItemInsurance()
        // The add-on keys are written only when the order bundle reports an add-on. For other
        // orders the map has no such keys, rather than empty values.
        if (isAddOnOrder) {
            commonParams["add_on_track_id"] = addOnTrackId
            commonParams["add_on_source_page_type"] = "add_on_order_submit_rec"
            commonParams["add_on_entrance_form"] = "append_goods_card"
        }
        // product_id is added only when bill info exists and the helper returns a non-null ID.
        viewModel.billInfo?.let { billInfo ->
            BillInfoProductHelper.getProductId(billInfo)?.let { commonParams["product_id"] = it }
        }
        // The response's daInfo JSON is converted to a map and merged with putAll, so its entries
        // replace any key already set above. A null parse result adds nothing.
        response.data?.daInfo?.let { daInfo ->
            JsonUtils3.jsonToMap(daInfo)?.let { commonParams.putAll(it) }
        }
        // This runs after the daInfo merge, so a non-empty original trigger page overrides a
        // same-named key from daInfo. An empty or missing value leaves the map unchanged.
        if (StringChecker.isNotEmpty(viewModel.originalTriggerPage)) {
            // Holds the original trigger page when one exists, and it reaches the tracker only
            // through this map.
            commonParams["original_trigger_page_name"] = viewModel.originalTriggerPage
        }

        // 获取分账信息
        val platformPromotionMap = PaymentTracker.buildPlatformPromotionMap(viewModel.billInfo?.platformPromotion)
        // Null when there is no bill info, in which case no campaign info is sent.
        val campaignInfo = viewModel.billInfo?.let {
            // Takes the campaign details from the bill info and passes them to the tracker as
            // businessCampaignInfo.
            BillInfoParamsBuilder.getCampaignInfo(it)
        }

        // 调用统一的 trackPaymentShow，使用命名参数
        PaymentTracker.trackPaymentShow(
            showDivider = viewModel.showDivider,
            showExpand = viewModel.expandChange,
            orderIDs = response.data?.orderIds?.joinToString(",") ?: "",
            isC2Order = false,  // 主单据此设为 false，代表不是 C2 单
            code = response.code.toString(),
            pageName = viewModel.sourcePageName,
            commonParams = commonParams,
            paymentMethod = paymentMethod,
            isDefaultMethod = isDefaultMethod,
            sessionId = sessionId,
            orderSource = viewModel.getOrderSource(),
            // 参数组
            originalTriggerPage = null,
            originalTriggerPid = null,
            entranceFrom = null,
            totalAmount = totalAmount,
            isSelectionValid = isSelectionValid,
            bindStatus = bindStatus,
            paymentChannel = null,
            remainingAmount = remainingAmount,
            // Add On 追踪 ID (仅在 Add On 订单时传递)
            addOnTrackId = if (isAddOnOrder) addOnTrackId else null,
            extraParams = viewModel.extraParams,
            pageSource = viewModel.pageSource,
            enableUrgedOrder = paymentContributes3ds,
            alternativePayment = configKey,
            // 传递 summary 和物流轨迹
            summary = viewModel.billInfo?.summary?.let { OspDataMapper.buildBillSummary(it) },
            logisticsTrackText = viewModel.billInfo?.let { OspDataMapper.buildLogisticsTrackText(it) },
            // [商品与支付] 传递价格和分类信息
            firstSkuId = viewModel.getSelectedSkuId(),
            firstSkuCategory = viewModel.currentCategory,
            firstSkuPriceInfo = mainOrderInfo?.let { OspDataMapper.buildSkuPriceInfo(it, viewModel.submitType) },
            isExcuteUserDefualtPaymentMethodNew = state.paymentInfo?.paymentMethod?.computeKey() == viewModel.platformRight,
            platformPromotionMap = platformPromotionMap,
            businessCampaignInfo = campaignInfo,
            isFirst = (viewModel.submitType == 3),
            // === Dynamic Params ===
            dynamicParams = viewModel.trackParamsBuilder.buildParams(),
            // === 地址信息 ===
            isAddressPudo = viewModel.shippingAddress?.getPudoId() != null,
            // === 增购项相关 ===
            addOnItemCnt = addItemCount,
            // === 支付相关 ===
            paymentBurialSdkCode = null,
            paymentBurialSdkMessage = null,
            paymentMethodNew = state.paymentInfo?.paymentMethod?.id,
            isCodAfterpayLessthanPayNow = null,
            tukar_price = null,
            // === 支付提示 ===
            paymentHint = viewModel.paymentHint,
            selectPaymentHint = state.paymentInfo?.selectedMethod?.getTypeName(),
            isAvailableOtp = PaymentMethodList.hasAvailableCodPayment(
                viewModel.billInfo?.paymentMethods?.paymentMethods
            ),
            // === 支付失败原因 ===
            paymentFailReason = null,
            codAndrTooltipsPresent = null,
            // === 地区 ===
            region = viewModel.region.getRegionText(),
            // === 店铺订单 ===
            shopOrders = viewModel.billInfo?.newShopOrders,
            isInPaymentBlacklist = null,
            isPaymentBlacklistAlertTrigger = null
        )

        // 调用 trackOrderSubmit，使用命名参数
        PaymentTracker.trackOrderSubmit(
            orderIDs = response.data?.orderIds?.joinToString(",") ?: "",
            isC2Order = false,  // 主单据此设为 false，代表不是 C2 单
            code = response.code.toString(),
            tradePayType = paymentMethod,
            sessionId = sessionId,
            originalTriggerPage = null,
            originalTriggerPid = null,
            entranceFrom = null,
            paymentMethodCode = state.paymentInfo?.paymentMethod?.id,
            addOnTrackId = addOnTrackId,
            isAddressPudo = viewModel.shippingAddress?.getPudoId() != null,
            withC2OrderCode = null
        )

        // 调用 trackPaymentChoice，使用命名参数
        PaymentTracker.trackPaymentChoice(
            pageName = pageName,
            sessionId = sessionId,
            paymentMethodCode = state.paymentInfo?.paymentMethod?.id,
            paymentMethod = state.paymentInfo?.paymentMethod?.getTypeName() ?: "",
            withPanel = true,
            originalTriggerPid = viewModel.entranceInfo?.let {
                // Looks up the nested "entrance_info" map inside the view model's entrance info,
                // then reads its "source_page_type" entry.
                JsonUtils3.getMapFromMap("entrance_info", it)?.get("source_page_type")
            }.toString(),
            paySourcePidC2 = state.paymentInfo?.paymentMethod?.getPayCommuteInfo(false)?.commuteType,
            burialMessage = response.message ?: "",
            burialCode = response.code.toString()
        )
    }
}
