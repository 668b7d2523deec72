/*
 * Turns the bill's page module list into the ordered rows of the order submit screen and keeps the
 * view model in step with what is shown. buildItems walks bill.pages in order and branches on each
 * module name. Each branch adds zero or more rows and may write to the view model: address info,
 * hints, overflow SKUs, add-on state, email authorization and promotion state. SpanItem separators
 * are appended after most sections, then removed again when a following section must join the one
 * above, and once more at the very end. obtainApplicationContext supplies the Context for theme
 * colours and strings, and onRefresh re-copies billInfo under a few conditions.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.USPackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 模块构建器：解析页面 module 配置并构建 items。
 */
class OrderSubmitModuleBuilder :
    AssemPresenter<OrderSubmitAssemViewModel>(),
    OrderSubmitCallback {
    /**
     * Rows come out in the same order as bill.pages, and a module name not matched below adds
     * nothing. Branches read earlier output through items.lastOrNull(), so the order of pages
     * decides which separators survive. The mutable list is returned as it stands after the final
     * clean-up.
     */
    override fun buildItems(params: GenerateDataParams): List<DiffItem2> {
        val items = mutableListOf<DiffItem2>()
        // Set by the user_right branch whenever order items exist, even if userRightModuleInfo is
        // null. After the loop it marks every UserTrustItem as a section end.
        var hasUserBenefit = false
        params.bill.pages.forEach { module ->
            val context = obtainApplicationContext()
            when (module.name) {
                "shipping_address" -> {
                    // A leading separator is added only when there is no announcement but top
                    // banners exist. With an announcement present, or with no banners, the address
                    // card starts the list directly.
                    val toplink = params.bill.announcement // 公告模块
                    if (toplink == null &&
                        CollectionChecks.isNotEmpty(
                            params.bill.topBanners
                        )
                    ) {
                        items.add(SpanItem(0.0f, true, ThemeUtils.resolveColor(R.attr.mn, context), 4, 0))
                    }
                    // When the address manager is disabled, the whole address section is skipped,
                    // including its closing separator.
                    if (viewModel.addressManager.isAddressEnabled()) {
                        // Either experiment key is enough to enable auto-opening the address
                        // editor.
                        if (ExperimentManager.getInstance()
                                .getBoolean(31744, "ec_osp_auto_open_address_edit", true, false) ||
                            ExperimentManager.getInstance()
                                .getBoolean(31744, "ec_osp_auto_open_address_edit_uk", true, false)
                        ) {
                            // The editor is auto-opened only when no address is selected and
                            // neither view-model flag is set yet.
                            if (!params.isAddressSelected &&
                                !viewModel.isAutoOpened &&
                                !viewModel.hasAutoOpenedAddress
                            ) {
                                viewModel.setState { copy(status = STATUS_GO_EDIT_ADDRESS) }
                                // Set right after the state change, so later rebuilds of the list
                                // do not push STATUS_GO_EDIT_ADDRESS again.
                                viewModel.hasAutoOpenedAddress = true
                            }
                        }
                        val addressModel = BillInfoMapper.toBillViewModel(
                            params.bill,
                            params.isAddressSelected,
                            style = AddressLineStyle.DOUBLE_LINE
                        )
                        // If no order is eligible but ineligible orders exist, the card is forced
                        // editable so the address can still be changed.
                        if (params.orderItems.isEmpty() && params.ineligibleOrders.isNotEmpty()) {
                            addressModel.isEditable = true
                        }
                        // PUDO
                        if (params.bill.pudoShippingAddress != null) {
                            // A second model is built from the same bill with isPudo = true. Both
                            // models then travel together in one AddressContext row.
                            val pudoModel = BillInfoMapper.toBillViewModel(
                                params.bill,
                                params.isAddressSelected,
                                style = AddressLineStyle.DOUBLE_LINE,
                                isPudo = true
                            )
                            if (params.orderItems.isEmpty() && params.ineligibleOrders.isNotEmpty()) {
                                pudoModel.isEditable = true
                            }
                            val addressItem = AddressContext(addressModel, pudoModel)
                            // 同步状态
                            if (pudoModel.isPudoSelected == true) {
                                viewModel.setAddressInfo(pudoModel)
                            } else {
                                viewModel.setAddressInfo(addressModel)
                            }
                            items.add(addressItem)
                        } else {
                            val addressItem = AddressItemData(addressModel)
                            viewModel.setAddressInfo(addressModel)
                            items.add(addressItem)
                        }
                        // The instruction row is added only when the config enables it, delivery
                        // is supported and isInstructionEnabled is exactly true. A null value
                        // counts the same as false.
                        if (!DeliveryInstructionConfigHolder.config.orderSubmitEnable ||
                            !addressModel.isDeliverySupported ||
                            addressModel.isInstructionEnabled != true
                        ) {
                        } else {
                            items.add(
                                EditDeliveryInstructionItem(
                                    params.bill.shippingAddress
                                        ?.shippingAddress
                                        ?.deliveryInstructionInfo
                                )
                            )
                        }
                        items.add(SpanItem(0.0f, true, ThemeUtils.resolveColor(R.attr.mn, context), 4, 0))
                    }
                }
                "shop_orders_new" -> {
                    // With no eligible order items, no order rows are built. An event carrying an
                    // empty aggregation module is posted instead.
                    if (params.orderItems.isNotEmpty()) {
                        val orderGroup = params.bill.orderGroup
                        // displayType is read only when an orderGroup exists. Otherwise it stays
                        // null, which sends the when below to buildOrderBill.
                        val displayType = if (orderGroup != null) params.bill.fullfillmentGroupDisplayType else null
                        // orderBill can take three shapes. Display type 1 gives a single wrapped
                        // aggregation order, type 2 gives the full aggregation order list, and
                        // anything else gives buildOrderBill's result. The when at the next step
                        // dispatches on these shapes.
                        val orderBill = when {
                            orderGroup != null && displayType == 1 -> {
                                val aggregationVO = buildAggregationModule(
                                    params.bill,
                                    params.isAddressSelected,
                                    params.orderItems,
                                    orderGroup,
                                    GenType.GEN_TYPE_SUB_GIFT2
                                )
                                // Only the first aggregation order is wrapped. first() throws
                                // NoSuchElementException when aggregationOrders is empty.
                                SingleAggregationOrderVO(aggregationVO.aggregationOrders.first())
                            }

                            orderGroup != null && displayType == 2 -> {
                                val aggregationModule = buildAggregationModule(
                                    params.bill,
                                    params.isAddressSelected,
                                    params.orderItems,
                                    orderGroup,
                                    GenType.GEN_TYPE_SUB_GIFT2
                                )
                                // Among the populated layouts, only the type 2 path announces the
                                // SKU change.
                                OspEventDispatcher.post(OspSkuInfoChangeEvent(aggregationModule))
                                aggregationModule.aggregationOrders
                            }

                            else -> {
                                buildOrderBill(
                                    params.bill,
                                    params.isAddressSelected,
                                    params.orderItems,
                                    GenType.GEN_TYPE_SUB_GIFT
                                )
                            }
                        }
                        // Each shape gets its shop order indexes assigned before it is added. A
                        // result matching none of the three types adds no rows, but the separator
                        // after it is still appended.
                        when (orderBill) {
                            is List<*> -> {
                                (orderBill as List<AggregationOrderData>).forEach {
                                    // Indexing runs per aggregation order, so each order's
                                    // shopOrderInfos are numbered on their own.
                                    OrderItemIndexer.assignShopOrderIndexes(it.shopOrderInfos)
                                    items.add(it)
                                }
                            }

                            is ShopModuleVO -> {
                                OrderItemIndexer.assignShopOrderIndexes(orderBill.shopOrderInfos)
                                items.add(orderBill)
                            }

                            is SingleAggregationOrderVO -> {
                                OrderItemIndexer.assignShopOrderIndexes(
                                    orderBill.aggregationOrderVO?.shopOrderInfos
                                )
                                items.add(orderBill)
                            }
                        }
                        items.add(SpanItem(0.0f, true, R.attr.mn, 4, 0))
                    } else {
                        OspEventDispatcher.post(OspSkuInfoChangeEvent(AggregationOrderModule("", emptyList())))
                    }
                }
                "user_right" -> {
                    if (params.orderItems.isNotEmpty()) {
                        params.bill.userRightModuleInfo?.let { byVerPage ->
                            if (items.isNotEmpty() &&
                                items.lastOrNull() is SpanItem
                            ) {
                                // For any style other than 10, the separator before this row is
                                // dropped so the benefit row joins the section above it. Style 10
                                // keeps the separator.
                                if (byVerPage.style != 10) {
                                    items.removeLast()
                                }
                            }
                            items.add(OspUserBenefitItem(byVerPage, params.bill.userBenefitDrawSchema, params.bill.starlingTexts?.userBenefitViewAll))
                        }
                        // Set even when userRightModuleInfo is null, because it sits outside the
                        // let block.
                        hasUserBenefit = true
                    }
                }
                "privacy_policy_statement" -> {
                    if (params.orderItems.isNotEmpty()) {
                        val userTrustModule = params.bill.userTrustModule
                        if (userTrustModule != null) {
                            // The factory may return null. In that case nothing is added and the
                            // preceding separator is kept.
                            val userTrustItem = UserTrustItemFactory.create(
                                userTrustModule,
                                params.bill.userRightModuleInfo,
                                params.bill.userBenefitDrawSchema,
                                params.bill.starlingTexts?.userBenefitViewAll
                            )
                            if (userTrustItem != null) {
                                if (items.isNotEmpty() && items.lastOrNull() is SpanItem) {
                                    items.removeLast()
                                }
                                items.add(userTrustItem)
                            }
                        }
                    }
                }
                "ineligible_items" -> {
                    // The ineligible orders map, keyed by a string group key. Each value holds
                    // that group's orders.
                    val shouldEditable = params.ineligibleOrders
                    val addressChange = params.addressChanged
                    val hasOrderItems = params.orderItems.isNotEmpty()
                    // return@forEach only skips to the next module; buildItems itself keeps
                    // running.
                    if (shouldEditable.isEmpty()) {
                        return@forEach
                    }
                    // Counts packed SKUs over every group, with a null list counting as zero. For
                    // example, groups with 3 and 2 SKUs give 5. That total goes into every head
                    // row and into the plural hint below.
                    val skuTotalNum =
                        shouldEditable.values.flatten().sumOf { it.packedSkus?.size ?: 0 }
                    var isHead = true
                    var showTitle = true
                    // Sorting by key gives the groups a stable display order.
                    shouldEditable.toSortedMap().forEach { (key, value) ->
                        val message = value.firstOrNull()?.availableInfo?.tipsText ?: ""
                        // Finds the shop order whose mainOrderInfos contains the group's first
                        // order. Seller avatar and name come from it and are null when no shop
                        // order matches.
                        val userTrustInfo =
                            viewModel.billInfo?.newShopOrders
                                ?.firstOrNull { it.mainOrderInfos?.contains(value.firstOrNull()) == true }
                        val isChildOrder = key.length > 1
                        val shopImage = userTrustInfo?.seller?.avatar
                        val shopName = userTrustInfo?.seller?.name
                        val group = viewModel.billInfo?.starlingTexts?.expiredItemsName?.text
                        // isHead is true only for the first group. The last flag is true for later
                        // groups only while showTitle has not yet been cleared.
                        items.add(
                            UnreachableHeadVo(
                                isHead,
                                message,
                                skuTotalNum,
                                isChildOrder,
                                shopImage,
                                shopName,
                                group,
                                showTitle,
                                !isHead && showTitle
                            )
                        )
                        // The first key longer than one character turns showTitle off for every
                        // group after it.
                        if (key.length > 1) {
                            showTitle = false
                        }
                        val skuList: List<PackedSku> =
                            value.toList().map { it.packedSkus ?: emptyList() }.flatten()
                        val usNonEligibles = skuList.map { USPackedSku(it) }
                        // Up to two SKUs are shown inline, followed by a spacer. With more,
                        // subList(0, 2) shows the first two, the rest go to shopOverflowItems and
                        // an expand row replaces the spacer. For example, 5 SKUs give 2 rows and 3
                        // stored SKUs.
                        if (usNonEligibles.size <= 2) {
                            items.addAll(usNonEligibles)
                            items.add(SpanItem(14.0f, false, 0, 12, 0))
                        } else {
                            val firstThree = usNonEligibles.subList(0, 2)
                            val otherItems = usNonEligibles.subList(2, usNonEligibles.size)
                            items.addAll(firstThree)
                            // put replaces any overflow list already stored for this key. The
                            // expand row refers back to it through the same key.
                            viewModel.shopOverflowItems.put(key, otherItems)
                            items.add(USUnreachableExpandVO(false, key))
                        }
                        // 第一个之后不再展示头
                        isHead = false
                    }
                    // Fetched again here, for string resources rather than colours.
                    val context = obtainApplicationContext()
                    // This closing separator is added once after all groups, not once per group.
                    items.add(SpanItem(8.0f, false, R.attr.mn, 4, 0))
                    // A hint is shown only after an address change and when no product is
                    // selected. With eligible items left it uses a fixed string; otherwise it uses
                    // a plural sized by skuTotalNum.
                    if (addressChange && viewModel.selectedProductId == null) {
                        if (hasOrderItems) {
                            viewModel.setHint(context.resources.getString(R.string.ht9))
                        } else {
                            viewModel.setHint(
                                context.resources.getQuantityString(
                                    R.plurals.gh,
                                    skuTotalNum
                                )
                            )
                        }
                    }
                }
                "payment_methods" -> {
                    if (params.orderItems.isNotEmpty()) {
                        val paymentMethodPage = params.bill.paymentMethods
                        // Recommended payments are filtered by GooglePayProcess and then
                        // processed, and a null result becomes an empty list. The list is copied
                        // into a CopyOnWriteArrayList for the bonus item.
                        val paymentMethodsInfos = GooglePayProcess.filterGooglePay(params.recommendedPayments)
                            .let(PaymentMethodProcessor::processMethods).orEmpty()
                        items.add(
                            USPaymentInfoListItem(
                                BonusItem(
                                    selected = viewModel.paymentSelected,
                                    detailPayment = viewModel.paymentInfo,
                                    paymentMethods = CopyOnWriteArrayList(paymentMethodsInfos),
                                    creditCardPaymentMethods = paymentMethodPage?.paymentMethods,
                                    storedPaymentMethods = paymentMethodPage?.storedMethods,
                                    methodsPhotos = paymentMethodPage?.methodsPhotos?.lightPhotos,
                                    methodsPhotosWithPmId = paymentMethodPage?.methodPhotosWithPmId,
                                    paymentMethodsText = paymentMethodPage?.paymentMethodsText,
                                    billingAddressData = PaymentInfoMapper.toBillingAddressData(
                                        viewModel.paymentInfo?.paymentMethodInfo?.paymentElements
                                    ),
                                    recommendMethodShowCount = paymentMethodPage?.recommendMethodShowCount,
                                    creditPaymentMethods = paymentMethodPage?.getCreditPaymentMethod(),
                                    isPageFoldRecommend = paymentMethodPage?.isFoldRecommendPaymentMethods
                                ),
                                isHideBillingInfo = false
                            )
                        )
                        items.add(SpanItem(0.0f, true, ThemeUtils.resolveColor(R.attr.mn, context), 4, 0))
                    }
                }
                "order_summary" -> {
                    if (params.orderItems.isNotEmpty()) {
                        // The price version check returns a pass flag, a sub-text and invalid
                        // payment info. All three are passed into the checkout item.
                        val (isVersionPass, subText, paymentInvalidInfo) = PayHelper.helper
                            .getPriceVersionCheckResult(
                                viewModel.paymentInfo,
                                true,
                                params.bill.paymentMethods,
                                true
                            )
                        val donationHandler = viewModel.getHandlerContainer().getHandler(DonationHandler::class.java)
                        // A donation row model is built only when the handler exists, the fallback
                        // config enables donation, the flags snapshot has hasPinChange set and the
                        // handler's billInfo is non-null. A missing display module also yields
                        // null.
                        val donationByVerPageVo =
                            if (donationHandler != null && OspModulePluginConfigHolder.getFallbackConfig().enableDonation) {
                                val donationState = donationHandler.viewModel.donationFlags().snapshot()
                                val donationInfo = donationHandler.viewModel.billInfo
                                if (donationState.hasPinChange && donationInfo != null) {
                                    donationInfo.donationDisplayModule?.donationDisplayModule?.let {
                                        DonationModuleVo(it,
                                            donationState.isDonationSelected,
                                            donationState.isDonationEditable
                                        )
                                    }
                                } else null
                            } else null
                        items.add(
                            CheckoutItemFactory.createCheckoutItem(
                                billInfo = params.bill,
                                priceCheckMsg = subText,
                                priceVersionPass = isVersionPass,
                                paymentList = paymentInvalidInfo,
                                donationByVerPage = donationByVerPageVo,
                                orderGuide = viewModel.getOrderGuide()
                            )
                        )
                        items.add(SpanItem(0.0f, true, ThemeUtils.resolveColor(R.attr.mn, context), 4, 0))
                    }
                }
                "age_confirm_module" -> {
                    params.bill.ageConfirmModule?.let { ageConfirmModule ->
                        items.add(AgeConfirmVO(ageConfirmModule))
                        // setAgeInfo runs inside withState, so it sees the current view-model
                        // state.
                        viewModel.withState {
                            viewModel.setAgeInfo(ageConfirmModule)
                        }
                        items.add(SpanItem(0.0f, true, ThemeUtils.resolveColor(R.attr.mn, context), 4, 0))
                    }
                }
                "refundable_sample_module" -> {
                    // Unlike most other sections, no separator follows this row, nor the guidance
                    // and bonus rows.
                    params.bill.refundableSampleModule?.let {
                        items.add(RefundableSampleItem(it))
                    }
                }
                "right_guidance_module" -> {
                    params.bill.rightGuidanceModule?.let {
                        items.add(RightGuidanceModuleVO(it))
                    }
                }
                "addon_order" -> {
                    if (params.orderItems.isNotEmpty()) {
                        params.bill.addonOrder?.let { addonOrder ->
                            if (addonOrder.addonUiConfig?.showSeparator != true && items.lastOrNull() is SpanItem) {
                                items.removeLast()
                            }
                            val enterParam = IPdpStarter.getEnterParam(viewModel.routeParams)
                            val skuId = viewModel.resolveSkuId(viewModel.routeParams)
                            val shopOrders = params.bill.newShopOrders
                            // The author id is read from routeParams with get("author_id"), and
                            // the value is turned into a string with toString().
                            val authorId = viewModel.routeParams?.get("author_id").toString()
                            val addonOrderData = AddonOrderConverter.buildAddonOrders(
                                addonOrder = addonOrder,
                                enterParam = enterParam,
                                skuId = skuId,
                                shopOrders = shopOrders,
                                authorId = authorId,
                                buyQuantity = viewModel.skuLimit,
                                isBuyNow = viewModel.isBuyNow,
                                sourcePage = viewModel.sourcePage,
                                requestId = params.bill.requestId
                            )
                            items.add(AddonItem(addonOrderData))
                            // Replaced on every build. A null skuName becomes an empty string and
                            // a null skuId becomes an empty list.
                            viewModel.addonProductInfos = addonOrderData.skuInfos.map { skuInfo ->
                                AddonProductInfo(
                                    skuInfo.skuName ?: "",
                                    buildList { skuInfo.skuId?.let { add(it) } }
                                )
                            }
                            // The SKU panel's choice wins over selectedSkuId. Both are cleared at
                            // the end of this block.
                            val selectedSkuId = viewModel.skuPanelState?.skuId
                                ?: viewModel.selectedSkuId
                            // For each SKU id marked selected, its matching infos record their
                            // quantity under the SKU name.
                            addonOrderData.skuSelectionMap?.forEach { (skuId, isSelected) ->
                                if (isSelected) {
                                    addonOrderData.skuInfos
                                        .filter { it.skuId == skuId }
                                        .forEach { skuInfo ->
                                            skuInfo.skuName?.let { name ->
                                                viewModel.skuQuantityMap[name] = skuInfo.quantity
                                            }
                                            if (skuInfo.skuId == selectedSkuId) {
                                                // With no pending quantity, 1 is used. For example,
                                                // pending 1, minBuyQuantity 3 and quantity 3 set
                                                // hasMinQuantityReached. Quantity 2 would not set
                                                // it.
                                                val qty = viewModel.pendingMinQuantity ?: 1
                                                if (qty < (skuInfo.minBuyQuantity ?: 1)) {
                                                    if (skuInfo.minBuyQuantity != null &&
                                                        skuInfo.quantity == skuInfo.minBuyQuantity
                                                    ) {
                                                        viewModel.hasMinQuantityReached = true
                                                    }
                                                }
                                            }
                                        }
                                }
                            }
                            // 清空 SKU 面板选择信息，避免重复处理
                            viewModel.skuPanelState = null
                            viewModel.selectedSkuId = null
                            viewModel.pendingMinQuantity = null
                            items.add(SpanItem(0.0f, true, ThemeUtils.resolveColor(R.attr.mn, context), 4, 0))
                        }
                    }
                }
                "bonus_module" -> {
                    params.bill.bonusModule?.let {
                        items.add(BonusCell(it))
                    }
                }
                "platform_promotion" -> {
                    // Built only when order items and a platform promotion both exist. The
                    // module's visibleType is used as topStyle, and the same promotion info is
                    // pushed into view-model state.
                    if (params.orderItems.isNotEmpty() && params.bill.platformPromotion != null) {
                        val promotionInfo = PromotionInfoMapper.buildPromotionInfo(
                            params.bill,
                            topStyle = module.visibleType
                        )
                        items.add(PlatformDiscountsItem(promotionInfo))
                        viewModel.setState { copy(concessionModuleDS = promotionInfo) }
                    }
                }
                "extra_fee_statement" -> { // 额外费用提示
                    if (params.orderItems.isNotEmpty()) {
                        // The hint depends on the payment method currently chosen in the view
                        // model, not on the bill. It appears for CCI card ids and for one fixed
                        // method id.
                        val cardId = viewModel.paymentInfo?.paymentMethod?.id
                        if (PaymentIdHelper.isCciCardId(cardId) ||
                            cardId == "pm_pi_ins_pipobnpl_c_d"
                        ) {
                            items.add(ExtraFeeHintItem(null))
                        }
                    }
                }
                "email_authorization" -> {
                    if (params.orderItems.isNotEmpty()) {
                        val emailInfo = params.bill.emailAuthorizationInfo
                        if (emailInfo != null) {
                            // The view model receives the authorization state before the row is
                            // added, so both reflect the same emailInfo.
                            viewModel.updateEmailAuthorization(
                                emailInfo.isAuthorized,
                                emailInfo.authType,
                                emailInfo.toAuthorizedSellerIds
                            )
                            items.add(USEmailAuthorizeVO(emailInfo))
                        }
                    }
                }
            }
        }
        // Drops a trailing separator so the list never ends with a spacer.
        if (items.isNotEmpty() && items.lastOrNull() is SpanItem) {
            items.removeLast()
        }
        // When the user-right module was active, every trust row is flagged as ending its section.
        if (hasUserBenefit) {
            items.forEach {
                if (it is UserTrustItem) {
                    it.isSectionEnd = true
                }
            }
        }
        return items
    }

    // 获取 IApplicationDependencyService 并返回其 applicationContext；插件模式下记录创建耗时
    private fun obtainApplicationContext(): Context {
        // Both branches call ensureInitialized before touching the service locator.
        val service: Any?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceLocator.initializer.ensureInitialized()
            // The start time is taken before creation. The report then gets it together with the
            // created class name and a success flag that is false when creation returned null.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator.initializer.ensureInitialized()
            service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
        }
        // The cast throws if the lookup returned null or an object of another type.
        return (service as IApplicationDependencyService).applicationContext
    }

    override fun onDismiss() {
    }

    /**
     * Replaces billInfo with a copy carrying the current copyFlag. This happens only when there is
     * no add-on order, shop orders exist and the exception UX type is neither 8 nor 17.
     */
    override fun onRefresh() {
        val bill = viewModel.billInfo
        val shopOrders = bill?.newShopOrders
        val hasAddon = bill?.addonOrder != null
        val uxType = viewModel.exceptionUX?.exceptionUXType
        val isUnlinkShipping = uxType == 8 ||
            uxType == 17

        if (!hasAddon &&
            !shopOrders.isNullOrEmpty() &&
            !isUnlinkShipping
        ) {
            viewModel.billInfo = bill?.copy(copyFlag = viewModel.copyFlag)
        }
    }
}
