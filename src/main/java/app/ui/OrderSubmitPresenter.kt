/*
 * Builds the row list for an order submit screen and restores SKU choices when the SKU selector
 * closes. buildItems turns the bill in GenerateDataParams into a DiffItem list in three steps.
 * First it picks one shop order and SKU group. Then it walks the page configs from highest order
 * down and maps each known name to a row. Last, it inserts spacers between runs of different item
 * types and marks each row's position within its type. onDismiss reads the view model's SKU
 * selection, writes one value id per sale property into bundleInfo, and publishes the resolved SKU
 * through setState; buildItems later reads that bundleInfo.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Gets viewModel from BaseComponent2 and keeps no fields of its own, so every value that must
 * survive between onDismiss and buildItems lives on the view model.
 */
class OrderSubmitPresenter : BaseComponent2<OrderSubmitAssemViewModel>(), OrderSubmitCallback {

    override fun onRefresh() {
    }

    /**
     * Runs only when the data channel holds a skuSelection; otherwise nothing changes. The write
     * to viewModel.bundleInfo must come before buildSkuItem and buildSkuIds, because both read the
     * SKU from that array.
     */
    override fun onDismiss() {
        viewModel.dataChannel?.skuSelection?.let { skuSelection ->
            val bundleInfo = viewModel.bundleInfo

            // First source of values is the saved default selection. Each sale property gets the
            // id of its first value that matches getSelectedValue for that property, or an empty
            // string, so the list keeps one slot per property. With no selectedProps the list is
            // null, and with null saleProps it is empty.
            val selectedProps = skuSelection.defaultSelection?.selectedProps
            var defaultValues: List<String?>? = if (selectedProps.isNullOrEmpty()) {
                null
            } else {
                skuSelection.saleProps?.map { saleProp ->
                    val propValueId = saleProp.salePropValueList?.firstOrNull { skuProp ->
                        getSelectedValue(saleProp.propId, selectedProps) == skuProp.propValueId
                    }?.propValueId
                    if (propValueId.isNotNullOrEmpty()) propValueId else ""
                }.orEmpty()
            }

            // Second source, used when the list above does not pass isNotNullOrEmpty: defaults
            // built by SkuSelectionHelper from saleProps and the current bundleInfo.
            if (!defaultValues.isNotNullOrEmpty()) {
                val builtValues = SkuSelectionHelper.buildDefaultValues(skuSelection.saleProps, bundleInfo)
                val values = skuSelection.saleProps?.mapIndexed { index, _ ->
                    val value = if (index < builtValues.size) safeGet(index, builtValues) as String? else ""
                    if (value.isNotNullOrEmpty()) value else ""
                }.orEmpty()
                defaultValues = values

                val saleProps = skuSelection.saleProps
                // Rebuilds the list so each slot only holds an id that belongs to that slot's
                // property. For property i every value is checked against that property's value
                // ids and the last match wins, so a value sitting under the wrong index still
                // lands in its own slot.
                if (saleProps != null && saleProps.size != 0) {
                    val size = saleProps.size
                    val selected = Array<String?>(size) { "" }
                    for (i in 0 until size) {
                        for (value in values) {
                            val propValueIds = skuSelection.saleProps?.getOrNull(i)?.salePropValueList?.mapNotNull {
                                it.propValueId
                            }
                            if (propValueIds != null && propValueIds.contains(value)) {
                                selected[i] = value
                            }
                        }

                        // 只有一个sku值默认选中
                        val saleProp = skuSelection.saleProps?.getOrNull(i)
                        if (saleProp != null && saleProp.salePropValueList?.size == 1) {
                            selected[i] = saleProp.salePropValueList?.getOrNull(0)?.propValueId ?: ""
                        }
                    }
                    // Example: color [red, blue] and size [M] with values ["blue", ""] end as
                    // ["blue", "M"]. The single-value rule runs after the matching loop, so it
                    // overrides any match found there.
                    defaultValues = selected.asList()
                }
            }

            // A null list clears bundleInfo; otherwise the array has one entry per sale property,
            // with an empty string where nothing is chosen.
            viewModel.bundleInfo = defaultValues?.toTypedArray()

            // Replaces dataChannel with a copy that carries selection info built from the same
            // skuSelection read at the top.
            viewModel.dataChannel = viewModel.dataChannel?.copy(
                    selectionInfo = SkuSelectionHelper.buildSelectionInfo(skuSelection)
            )
            val model = viewModel
            val selectionInfo = viewModel.dataChannel?.skuSelection
            val sku = SkuSelectionHelper.buildSkuItem(
                    selectionInfo?.skus,
                    selectionInfo?.saleProps,
                    model.bundleInfo
            )
            val skuIds = SkuSelectionHelper.buildSkuIds(selectionInfo, model.bundleInfo)
            val skuId = sku?.skuId
            // The event status is the resolved SKU id, else "sku_non_exist" when
            // SkuSelectionHelper.isSkuNotExist holds for bundleInfo, else null.
            val skuStatus = if (skuId != null) {
                skuId
            } else if (SkuSelectionHelper.isSkuNotExist(model.bundleInfo)) {
                "sku_non_exist"
            } else {
                null
            }

            // Publishes the resolved ids, status and SKU as an SnsEvent state on the view model.
            model.setState {
                SnsEvent(
                        skuIds = skuIds,
                        skuId = skuStatus,
                        sku = sku
                )
            }
        }
    }

    /**
     * Besides returning rows, this writes badges and availableStatus onto main SKUs, isMultiShop
     * onto the matched shop order, and address and email authorization state onto the view model.
     * Each call recomputes all of these from the bill it is given.
     */
    override fun buildItems(params: GenerateDataParams): List<DiffItem> {

        val items = mutableListOf<DiffItem>()
        val shopModule = params.bill.buildOrderBill(
                params.isPreview,
                viewModel.pendingSeek,
                GenType.GEN_TYPE_SUB_GIFT
        )

        // 取最后一个带主 sku 的店铺订单和 sku 组，并把所有 sku 的 badges 汇总到主 sku 上
        var matchedShopOrder: ShopOrderItem? = null
        var matchedSkuGroup: SkuGroupInfo? = null
        // Every SKU group with a main SKU gets the same pooled list, rebuilt for each group. With
        // groups G1 and G2 that both have main SKUs, the pair ends as (G2's shop order, G2).
        for (shopOrder in shopModule.shopOrders) {
            for (skuGroup in shopOrder.skuGroups) {
                val mainSku = skuGroup.mainSku
                if (mainSku != null) {
                    mainSku.badges = shopModule.shopOrders.flatMap { shopOrderInfo ->
                        shopOrderInfo.skuGroups.flatMap {
                            it.skus.flatMap { sku ->
                                sku.badges.orEmpty()
                            }
                        }
                    }
                    matchedShopOrder = shopOrder
                    matchedSkuGroup = skuGroup
                }
            }
        }

        // The order counts as multi-shop when there are two or more shop orders or any sub order
        // id; one shop order and no sub ids give false. Several branches below gate on this flag,
        // so it is set before the page loop.
        matchedShopOrder?.let {
            it.isMultiShop = shopModule.shopOrders.size > 1 || params.subOrderIds.isNotEmpty()
        }
        // Holds the last match, not the first. Either half may be null, and each branch checks
        // that before use.
        val firstSku = Pair(matchedShopOrder, matchedSkuGroup)

        val configs = params.bill.pages()
        // Sorted in place so pages with a larger order come first; sortByDescending is stable, so
        // ties keep their relative order.
        if (configs.size > 1) {
            configs.sortByDescending {
                it.order
            }
        }

        // Each config name adds at most one row, tagged with that config. Names with no branch add
        // nothing, and a name that appears twice adds its row twice.
        for (pageConfig in configs) {
            when (pageConfig.name) {
                "sku_selector" -> {
                    // Seeds the selector with the bundleInfo that onDismiss wrote.
                    OrderSkuSelectorItem(
                            params.bill.skuSelection,
                            viewModel.bundleInfo?.asList(),
                            8
                    ).let { skuSelectorItem ->
                        skuSelectorItem.config = pageConfig
                        items.add(skuSelectorItem)
                    }
                }

                "shop_orders_new" -> {
                    firstSku.second?.let { skuGroup ->
                        val mainSku = skuGroup.mainSku
                        // isMultiShop here is true only when there are no sub order ids and a
                        // matched shop order has isMultiShop false; a missing shop order gives
                        // false.
                        CombinedSkuMainOrderInfo(
                                image = mainSku?.image,
                                logistics = skuGroup.logistics,
                                logisticDto = skuGroup.logisticDto,
                                multiLogisticsInfo = skuGroup.multiLogisticsInfo,
                                logisticModule = skuGroup.logisticModule,
                                expressModule = skuGroup.expressModule,
                                title = skuGroup.title,
                                enabled = skuGroup.enabled,
                                hintText = skuGroup.hintText,
                                isFoldable = skuGroup.isFoldable,
                                isMultiShop = params.subOrderIds.isEmpty()
                                        && firstSku.first?.isMultiShop == false,
                                expressTextHint = params.bill.newShopOrders?.firstOrNull()
                                        ?.shopOrderStarling
                                        ?.expressEdtPlaceholder
                                        ?.text,
                                mainSkuInfo = skuGroup.mainSku,

                                promotionSellingPoints = skuGroup.mainSku?.promotionSellingPoints,
                                promotionLogos = skuGroup.mainSku?.promotionLogos,
                                controlType = skuGroup.mainSku?.controlType,
                                quantityControlInfo = skuGroup.mainSku?.quantityControlInfo,
                                skuCardExtendInfo = skuGroup.mainSku?.skuCardExtendInfo
                        ).let { mainItemInfo ->
                            mainItemInfo.config = pageConfig
                            items.add(mainItemInfo)
                        }
                    }
                }

                "shipping_address" -> {
                    // The address row is left out whenever teldaRex2 is enabled. The
                    // logistics_module row follows the same rule.
                    if (!viewModel.teldaRex2.isEnabled()) {
                        params.bill.toBillViewModel(
                                params.isPreview,
                                AddressLineStyle.DOUBLE_LINE
                        ).apply {
                            // isInExpressCheckout is forced true in two cases: there are no main
                            // order ids but some sub order ids, or otherwise the matched order is
                            // multi-shop. In every other case it keeps whatever toBillViewModel
                            // produced.
                            if (params.mainOrderIds.isNotEmpty() || params.subOrderIds.isEmpty()) {
                                if (firstSku.first?.isMultiShop == true) {
                                    isInExpressCheckout = true
                                }
                            } else {
                                isInExpressCheckout = true
                            }

                            // Hands the row to the view model before it is tagged and added.
                            viewModel.updateAddressItem(this)

                            config = pageConfig
                            items.add(this)
                        }
                    }
                }

                "quantity" -> {
                    // Skipped when the main SKU's controlType equals WITH_QUANTITY_CONTROLLER. A
                    // null group or SKU also passes this test but is stopped by the null checks
                    // below.
                    if (firstSku.second?.mainSku?.controlType != QuantityControlType.WITH_QUANTITY_CONTROLLER.value) {
                        val skuGroup = firstSku.second
                        if (skuGroup != null) {
                            val mainSku = skuGroup.mainSku
                            if (mainSku != null) {
                                // The main SKU object itself becomes the row, after its group's
                                // available status is copied onto it.
                                mainSku.availableStatus = skuGroup.availableInfo?.availableStatus
                                mainSku.config = pageConfig
                                items.add(mainSku)
                            }
                        }
                    }
                }

                "user_virtual_info" -> {
                    firstSku.second?.mainSku?.skuCardExtendInfo?.virtualInfo?.let { virtualInfo ->
                        USVirtualModuleInfoVO(
                                virtualModuleInfo = virtualInfo,
                                skuCode = firstSku.second?.mainSku?.skuCode
                        ).let {
                            it.config = pageConfig
                            items.add(it)
                        }
                    }
                }

                "add_note_statement" -> {
                    // Added for every bill, even when no shop order matched; in that case
                    // AddNoteModule receives null.
                    val addNote = AddNoteModule(firstSku.first)
                    addNote.config = pageConfig
                    items.add(addNote)
                }

                "logistics_module" -> {
                    if (!viewModel.teldaRex2.isEnabled()) {
                        // Uses the same logistics fields and isMultiShop rule as shop_orders_new,
                        // without the main SKU card data, and wraps the result with the bill's
                        // logistics module text.
                        val logisticsModuleVO = firstSku.second?.run {
                            HalfMainOrderInfo(
                                    image = mainSku?.image,
                                    logistics = logistics,
                                    logisticDto = logisticDto,
                                    multiLogisticsInfo = multiLogisticsInfo,
                                    logisticModule = logisticModule,
                                    expressModule = expressModule,
                                    title = title,
                                    enabled = enabled,
                                    hintText = hintText,
                                    isFoldable = isFoldable,
                                    isMultiShop = params.subOrderIds.isEmpty()
                                            && firstSku.first?.isMultiShop == false,
                                    expressTextHint = params.bill.newShopOrders?.firstOrNull()
                                            ?.shopOrderStarling
                                            ?.expressEdtPlaceholder
                                            ?.text
                            )
                        }
                        if (logisticsModuleVO != null) {
                            USHalfLogisticsVO(
                                    logisticsModuleVO,
                                    params.bill.starlingTexts?.logisticsModuleText?.text
                            ).apply {
                                config = pageConfig
                                items.add(this)
                            }
                        }
                    }
                }

                "user_right" -> {
                    params.bill.userRightModuleInfo?.let { userRightInfo ->
                        (items.lastOrNull() as? BonusCardSpacing)?.let {
                            if (userRightInfo.style != 10) {
                                items.removeAt(items.lastIndex)
                            }
                        }
                        USUserRightItem(
                                userRightInfo,
                                userBenefitDrawSchema = params.bill.userBenefitDrawSchema,
                                userBenefitViewAllText = params.bill.starlingTexts?.userBenefitViewAll
                        ).apply {
                            config = pageConfig
                            items.add(this)
                        }
                    }
                }
                /**
                 * 支付方式区
                 */
                "payment_methods" -> {
                    val first = firstSku.first
                    // Needs main order ids. Unlike the extra fee, email and summary rows, this row
                    // is also built when no shop order matched; it is skipped only for a
                    // multi-shop order.
                    if (params.mainOrderIds.isNotEmpty() && (first == null || !first.isMultiShop)) {
                        // Recommended payments pass through GooglePayProcess first and are copied
                        // into a CopyOnWriteArrayList before BonusItem receives them.
                        val recommendedPayments = GooglePayProcess.processGooglePay(
                                params.recommendedPayments
                        )
                        val bonusItem = BonusItem(
                                actualBitrateIndex = viewModel.actualBitrateIndex,
                                paymentInfo = viewModel.paymentInfo,
                                recommendedPaymentsList = CopyOnWriteArrayList(recommendedPayments),
                                paymentMethodList = params.bill.paymentMethods?.paymentMethods,
                                storedMethods = params.bill.paymentMethods?.storedMethods,
                                lightPhotos = params.bill.paymentMethods?.methodsPhotos?.lightPhotos,
                                methodPhotosWithPmIdMap = params.bill.paymentMethods?.methodPhotosWithPmId,
                                originPaymentMethodsText = params.bill.paymentMethods?.paymentMethodsText,
                                locationAddress = viewModel.paymentInfo?.paymentMethodInfo?.paymentElements.toBillingAddressData(),
                                recommendCreditIndex = params.bill.paymentMethods?.recommendMethodShowCount,
                                creditPaymentMethod = params.bill.paymentMethods?.creditPaymentMethod,
                                isFoldMode = params.bill.paymentMethods?.isFoldRecommendPaymentMethods
                                        ?: false
                        )
                        // 推荐支付方式多于一个且展示数大于 1 时，按开关改用多支付方式卡片
                        var paymentItem: BaseItem = bonusItem
                        // Example: paymentOverride null, three recommended methods and
                        // recommendMethodShowCount 2 lead to SettingsManager.LIZLLL() and then a
                        // LIZ lookup of the multi-pm key with true as second argument. If that
                        // returns true, the row becomes a MultiPaymentMethodItem wrapping
                        // bonusItem. A count of 1, a null count or one recommended method keeps
                        // bonusItem.
                        if (bonusItem.paymentOverride == null) {
                            val recommendedList = bonusItem.recommendedPaymentsList
                            if (recommendedList != null && recommendedList.size > 1) {
                                val showCount = params.bill.paymentMethods?.recommendMethodShowCount
                                if (showCount != null && showCount > 1) {
                                    SettingsManager.LIZLLL()
                                    if (SettingsManager.LIZ("pipo_ec_one_step_checkout_v2_enable_multi_pm", true)) {
                                        paymentItem = MultiPaymentMethodItem(bonusItem, true)
                                    }
                                }
                            }
                        }
                        paymentItem.config = pageConfig
                        items.add(paymentItem)
                    }
                }

                "extra_fee_statement" -> {
                    val first = firstSku.first
                    // Requires main order ids, a matched single-shop order and a current payment
                    // method id that CciPaymentHelper.isCciCardId accepts. The row appears only if
                    // that method also carries an extraFeeStatement.
                    if (params.mainOrderIds.isNotEmpty() && first != null && !first.isMultiShop
                            && CciPaymentHelper.isCciCardId(viewModel.paymentInfo?.paymentMethod?.id)
                    ) {
                        viewModel.paymentInfo?.paymentMethod?.extraFeeStatement?.let { extraFeeStatement ->
                            ExtraFeeHintItem(extraFeeStatement).apply {
                                config = pageConfig
                                items.add(this)
                            }
                        }
                    }
                }

                "email_authorization" -> {
                    val first = firstSku.first
                    if (params.mainOrderIds.isNotEmpty() && first != null && !first.isMultiShop) {
                        params.bill.emailAuthorizationInfo?.apply {
                            // The bill's authorization state is pushed into the view model before
                            // the row is built, so the view model matches what the row shows.
                            viewModel.updateEmailAuthorization(
                                    this.isAuthorized,
                                    this.authType,
                                    this.toAuthorizedSellerIds
                            )
                            USEmailAuthorizeVO(this).apply {
                                config = pageConfig
                                items.add(this)
                            }
                        }
                    }
                }

                "bonus_module" -> {
                    params.bill.bonusModule?.let { bonusModule ->
                        BonusCell(bonusModule).apply {
                            config = pageConfig
                            items.add(this)
                        }
                    }
                }

                "order_summary" -> {
                    val first = firstSku.first
                    if (params.mainOrderIds.isNotEmpty() && first != null && !first.isMultiShop) {
                        // The triple from the price check is passed to createCheckoutItem in the
                        // order second, first, third.
                        PriceToggleInfoBuilder.checkPriceChangeAndBuildPriceToggleInfo(
                                viewModel.paymentInfo,
                                true,
                                viewModel.dataChannel?.paymentMethods,
                                true
                        ).let { toggleInfo ->
                            CheckoutItemFactory.createCheckoutItem(
                                    params.bill,
                                    toggleInfo.second,
                                    toggleInfo.first,
                                    toggleInfo.third,
                                    null,
                                    null
                            ).apply {
                                config = pageConfig
                                // The config is set either way, but the row is added only when its
                                // order summary has bill items.
                                if (orderSummary?.billItems.isNotNullOrEmpty()) {
                                    items.add(this)
                                }
                            }
                        }
                    }
                }

                "digital_delivery" -> {
                    params.bill.digitalDelivery?.let { digitalDelivery ->
                        DigitalDeliveryItem(
                                digitalDelivery
                        ).apply {
                            config = pageConfig
                            items.add(this)
                        }
                    }
                }

                "product_safety_module" -> {
                    firstSku.second?.skus?.let { skus ->
                        var safetyModule: ProductSafetyModule? = null
                        // Scans every SKU in the matched group, and the last SKU that has a safety
                        // module supplies it.
                        for (sku in skus) {
                            sku.safetyModule?.let {
                                safetyModule = it
                            }
                        }
                        safetyModule?.let {
                            CombinedSkuSafetyVO(
                                    it
                            ).apply {
                                config = pageConfig
                                items.add(this)
                            }
                        }
                    }
                }

                "free_gift" -> {
                    val first = firstSku.first
                    val mainSku = firstSku.second?.mainSku
                    // Adds the matched shop order itself as the row. Because badges were pooled
                    // onto the main SKU earlier, this shows whenever any SKU in any shop order had
                    // badges.
                    if (mainSku != null && mainSku.badges.isNotNullOrEmpty() && first != null) {
                        first.config = pageConfig
                        items.add(first)
                    }
                }

                "privacy_policy_statement" -> {
                    // buildPolicySection may return null, and then no row is added; otherwise a
                    // copy carrying the settings' shouldModifyPolicyLink flag is added.
                    params.bill.userTrustModule?.let { trust ->
                        PolicySectionFactory.buildPolicySection(
                                module = trust,
                                userRightModuleInfo = params.bill.userRightModuleInfo,
                                drawSchema = params.bill.userBenefitDrawSchema,
                                userBenefitViewAllText = params.bill.starlingTexts?.userBenefitViewAll
                        )?.let { section ->
                            section.copy(
                                    shouldModifyPolicyLink = viewModel.dataChannel?.settings?.shouldModifyPolicyLink
                            ).apply {
                                config = pageConfig
                                items.add(this)
                            }
                        }
                    }
                }
            }
        }
        // Spacer pass. The first item is kept as it is, and later items that are not BaseItem are
        // dropped. Before each BaseItem whose itemType differs from the previous BaseItem's, an 8f
        // BonusCardSpacing is inserted, except before a USUserRightItem. Example: types A, A, B, C
        // give A, A, spacer, B, spacer, C.
        if (items.isNotEmpty()) {
            val newItems = mutableListOf<DiffItem>()
            // When the first item is not a BaseItem, this starts at -1, so the next BaseItem
            // counts as a change unless its own type is -1.
            var lastItemType = (items[0] as? BaseItem)?.itemType() ?: -1
            newItems.add(items[0])

            for (i in 1 until items.size) {
                val item = items[i]
                if (item is BaseItem) {
                    if (item.itemType() != lastItemType) {
                        if (item !is USUserRightItem) {
                            newItems.add(
                                    BonusCardSpacing(
                                            height = 8f,
                                            useStandardPadding = true
                                    )
                            )
                        }
                        // Updated even when no spacer was added, so a user right row still starts
                        // a new run for the row after it.
                        lastItemType = item.itemType()
                    }
                    newItems.add(item)
                }
            }


            // Replaces the contents in place, since items is the list that is returned.
            items.clear()
            items.addAll(newItems)
        }

        // Counts rows per itemType and leaves spacers out, so a spacer never counts as a member of
        // a run.
        val itemTypeCount = mutableMapOf<Int, Int>()
        items.filterIsInstance<BaseItem>()
                // 过滤掉 BonusCardSpacing 类型
                .filterNot { it is BonusCardSpacing }
                .forEach { item ->
                    itemTypeCount[item.itemType()] = itemTypeCount.getOrDefault(item.itemType(), 0) + 1
                }
        // 同类型卡片的位置：1 首个，2 中间，3 末尾，4 单独
        items.forEachIndexed { index, item ->
            if (item is BaseItem && item !is BonusCardSpacing) {
                // Example: types A, spacer, B, B, B get positions 4, none, 1, 2, 3. First and last
                // are looked up over the whole list, so two A rows with other types between them
                // still get 1 and 3.
                val itemType = item.itemType()
                val count = itemTypeCount[itemType]

                // 获取该 itemType 第一个和最后一个的下标
                val firstIndex = items.indexOfFirst {
                    it is BaseItem && it.itemType() == itemType && it !is BonusCardSpacing
                }
                val lastIndex = items.indexOfLast {
                    it is BaseItem && it.itemType() == itemType && it !is BonusCardSpacing
                }

                when {
                    count == null || count == 1 -> item.position = 4
                    index == firstIndex -> item.position = 1
                    index == lastIndex -> item.position = 3
                    else -> item.position = 2
                }
            }
        }


        // Each non-spacer BaseItem now carries a position from 1 to 4, and spacers and other items
        // carry none set here.
        return items
    }

}
