/*
 * Turns a bill into the ordered list of diff items for the order-submit page. buildItems walks the
 * bill's module configs in their given order and adds one section per recognised config name. Most
 * sections appear only when there are shop orders; the address, product-list and user-right
 * sections use their own conditions. While building, it also writes back into the view model:
 * promotion info, the flag that opens the address page, hidden SKU groups, the page title and the
 * bound address. orderPackages is cleared at the start of each build, so it only reflects the
 * latest call.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class OrderSubmitModuleBuilder2 : AssemPresenter<OrderSubmitAssemViewModel>(), OrderSubmitCallback {

    /**
     * Runs when bill data arrives. If the bill has shop orders but no addon order, it swaps in the
     * view model's cached addon order so the addon section can still render.
     */
    override fun onBillDataReady() {
        val model = vm()
        val data = model.billInfoData
        if (data != null) {
            val newShopOrders = data.newShopOrders
            // 没有加购订单且存在店铺订单时，用缓存值替换账单数据的首个字段
            if (data.addonOrder == null && !newShopOrders.isNullOrEmpty()) {
                // The cached value is passed to copy by position, not by name. It therefore lands
                // in whichever constructor property is declared first, and reordering that class
                // would change what gets replaced.
                model.billInfoData = model.billInfoData?.copy(model.cachedAddonOrder)
            }
        }
    }

    override fun onDismiss() {

    }

    /**
     * Holds the packages built one by one for the per-order product list. It is a plain public
     * field for Java callers, and it stays empty when the grouped path builds the list instead.
     */
    @JvmField
    val orderPackages = arrayListOf<ShopOrderInfo>()


    /**
     * Builds one pass of page items from br. Output order follows the config order, and any config
     * name not matched below adds nothing, because the when has no else branch.
     */
    override fun buildItems(br: GenerateDataParams): List<DiffItem2> {
        val models = arrayListOf<DiffItem2>()
        // Cleared first so packages and their SKU indexes from an earlier build don't carry over
        // into this one.
        orderPackages.clear()

        val ospPageModuleConfigs = br.bill.moduleConfigs()

        for (pampConfig in ospPageModuleConfigs) {
            when (pampConfig.name) {
                "order_summary" -> {

                    //支付方式与订单摘要
                    if (br.shopOrders.isNotEmpty()) {
                        // 订单摘要
                        val (isPriceDowngrade, payMethodName, payMethods) = PayHelper.
                            getPriceVersionCheckResult(vm().paymentInfo, true, br.bill.paymentMethods,
                            true)

                        // The destructured values come back untyped and are cast here.
                        // payMethodName and payMethods may be null, but isPriceDowngrade must be
                        // an actual Boolean for its cast to succeed.
                        val summaryModel = BillSummaryHelper.getSummaryModel(
                            billInfoData = br.bill,
                            payMethodName = payMethodName as String?,
                            isPriceDowngrade = isPriceDowngrade as Boolean,
                            visibleType = pampConfig.visibleType,
                            itemsGroups = payMethods as List<PaymentMethod>?,
                            colorText = vm().getSummaryText()
                        )
                        models.add(summaryModel)
                    }
                }

                "payment_methods" -> {
                    //支付方式
                    val isHybridExpanded = SettingsManager.getInstance()
                        .getBooleanValue("pipo_checkout_hybrid_sub_payment_selection_fix", true) &&
                        vm().paymentInfo?.isHybridExpanded() == true
                    // Hybrid mode counts as expanded only when the setting is on (it defaults to
                    // true if unset) and paymentInfo reports expanded. A null paymentInfo counts
                    // as collapsed. Both lists then come from the credit method's hybridInfo
                    // instead of the top level.
                    val paymentMethods = if (isHybridExpanded) {
                        // 混合支付展开态
                        br.bill.paymentMethods?.creditPaymentMethod?.hybridInfo?.paymentMethods
                    } else {
                        br.bill.paymentMethods?.paymentMethods
                    }
                    val storedMethods = if (isHybridExpanded) {
                        // 混合支付展开态
                        br.bill.paymentMethods?.creditPaymentMethod?.hybridInfo?.storedMethods
                    } else {
                        br.bill.paymentMethods?.storedMethods
                    }
                    if (br.shopOrders.isNotEmpty()) {
                        // Supported bill versions get the full BonusItem. Other versions get
                        // CardPaymentItem, which always uses the top-level method list, whatever
                        // the hybrid state, and no stored methods.
                        if (BillInfoParamsBuilder.isSupportedVersion(br.bill)) {
                            // This is an unchecked cast of whatever GooglePayProcess returns for
                            // br.paymentMethodList.
                            val paymentMethodsData = GooglePayProcess.getPaymentMethodsData(br.paymentMethodList) as List<PaymentMethod>
                            // Keeps only the methods for which isRecommendPmVisible is false.
                            val filter = paymentMethodsData.filter { data ->
                                !IndependentPricingHelper.isRecommendPmVisible(data)
                            }
                            // A null merge result becomes an empty list. The list is wrapped in a
                            // new CopyOnWriteArrayList, so later changes to it don't disturb
                            // iterations already in progress. useNewSelectPayItemView below is
                            // false only for a partial bill that is not its last chunk. For
                            // example, isPartial = true with lastChunk = null gives false, and
                            // isPartial = null gives true.
                            val lastPaymentMethods = PaymentMethodProcessor.mergeBindPaySubItems(filter) ?: listOf<PaymentMethod>()
                            models.add(BonusItem(
                                recommendFlag = vm().recommendFlag,
                                paymentInfo = vm().paymentInfo,
                                lastMethodList = CopyOnWriteArrayList(lastPaymentMethods),
                                paymentMethods = paymentMethods,
                                storedMethods = storedMethods,
                                paymentMethodsLightPhotos = br.bill.paymentMethods?.methodsPhotos?.lightPhotos,
                                methodPhotosWithPmId = br.bill.paymentMethods?.methodPhotosWithPmId,
                                paymentMethodsText = br.bill.paymentMethods?.paymentMethodsText,
                                addressInfoList = BillingAddressMapper.toBillingAddressData(vm().paymentInfo?.paymentMethodInfo?.paymentElements),
                                maxNumBindPay = br.bill.paymentMethods?.recommendMethodShowCount,
                                isRecommend = pampConfig.visibleType == 2,
                                isFirst = pampConfig.visibleType == 1,
                                defaultSelect = br.bill.paymentMethods?.creditPaymentMethod,
                                useNewSelectPayItemView = br.bill.isPartial != true || (br.bill.isPartial == true && br.bill.lastChunk == true),
                                isEnableFoldBindCard = br.bill.paymentMethods?.isFoldRecommendPaymentMethods == true,
                                selectCardStyle = br.selectCardStyle,
                            ).apply {
                                // The marker is a fresh Any() on every build, and only when the
                                // flag is exactly true. A value of null or false leaves the field
                                // at its default.
                                if (br.isOspPriceVersionEnable == true) {
                                    priceVersionMarker = Any()
                                }
                            })
                        } else {
                            models.add(
                                CardPaymentItem(
                                    selectedPayMethod = br.selectPayMethod,
                                    paymentMethods = br.bill.paymentMethods?.paymentMethods,
                                    paymentMethodsLightPhotos = br.bill.paymentMethods?.methodsPhotos?.lightPhotos,
                                    paymentMethodsText = br.bill.paymentMethods?.paymentMethodsText,
                                    selectCardStyle = br.cardPaymentStyle
                                )
                            )
                        }
                    }
                }

                "privacy_policy_statement" -> {
                    // Privacy text is added only when there are shop orders.
                    if (br.shopOrders.isNotEmpty()) {
                        models.add(
                            PrivacyPolicyItem(
                                br.bill.privacyPolicyStatement
                            )
                        )
                    }
                }

                "platform_promotion" -> {
                    //优惠
                    if (br.shopOrders.isNotEmpty()) {
                        // Needs both shop orders and a non-null platformPromotion.
                        if (br.bill.platformPromotion != null) {
                            val promotionInfo = PromotionInfoMapper.buildPromotionInfo(br.bill,
                                pampConfig.visibleType)
                            models.add(promotionInfo)
                            // The same promotion object is also pushed into view-model state, so
                            // other observers see what this list shows.
                            vm().setState { copy(promotionInfo = promotionInfo) }
                        }
                    }
                }

                "cpf" -> {
                    //CPF
                    if (br.shopOrders.isNotEmpty()) {
                        models.add(
                            CpfVO(
                                br.bill.cpfInfo,
                            ),
                        )
                    }
                }

                "extra_fee_statement" -> {
                    if (br.shopOrders.isNotEmpty()) {
                        models.add(
                            ExtraFeeHintItem(
                                null
                            )
                        )
                    }
                }

                "addon_order" -> {
                    if (br.shopOrders.isNotEmpty()) {
                        br.bill.addonOrder?.let { addonOrder ->
                            val productId = IPdpStarter.getAnchorId(vm().requestParams)
                            val addonKey = vm().buildAddonKey(vm().requestParams)
                            // requestParams?.get("author_id").toString() gives the text "null"
                            // when the params or the key are missing, not a Kotlin null. Note that
                            // addonKey receives the freshly built key, while intxSource receives
                            // the view model's stored addonKey.
                            models.add(
                                AddonOrderConverter.buildAddonOrders(
                                    order = addonOrder,
                                    productId = productId,
                                    addonKey = addonKey,
                                    shopOrders = br.bill.newShopOrders,
                                    authorId = vm().requestParams?.get("author_id").toString(),
                                    sourceType = vm().sourceType,
                                    addonSource = vm().addonSource,
                                    intxSource = vm().addonKey,
                                    requestId = br.bill.requestId,
                                )
                            )
                        }
                    }
                }

                //收货地址
                "shipping_address" -> {
                    // Unlike most sections, the address does not depend on shop orders. It is
                    // hidden only when shouldHideAddress says so for the new shop orders.
                    if (!BillInfoParamsBuilder.shouldHideAddress(br.bill.newShopOrders)) {

                        // The address page opens automatically only when the hint dialog is
                        // disabled, auto-open is on, and the configured page type is full page or
                        // seven-split. Neither br nor the view model may be a view tracker.
                        if (ECLatamOspFlowOpt.isAddressHintDialogDisabled() && ECLatamOspFlowOpt.autoOpenAddressEnabled) {
                            if (ECLatamOspFlowOpt.getConfig().autoOpenAddressPage == AddressPageType.FULL_PAGE.value
                                || ECLatamOspFlowOpt.getConfig().autoOpenAddressPage == AddressPageType.SEVEN_SPLIT_PAGE.value) {
                                if (!br.isViewTracker && !vm().isViewTracker && !vm().addressDialogShown) {
                                    vm().setState { copy(openAddressPage = true) } //拉起地址填写页面
                                    // Setting this flag after the state change stops later
                                    // rebuilds from opening the page again.
                                    vm().addressDialogShown = true
                                }
                            }
                        }

                        val addressInfo = BillInfoMapper.toBillViewModel(
                            source = br.bill,
                            isViewTracker = br.isViewTracker,
                            visibleType = pampConfig.visibleType
                        )

                        // 没有店铺订单但存在主订单分组时隐藏头部
                        if (br.shopOrders.isEmpty() && br.mainOrderGroups.isNotEmpty()) {
                            addressInfo.hideHeader = true
                        }

                        // The address model is bound to the view model before it joins the list.
                        vm().bindAddress(addressInfo)
                        models.add(addressInfo)
                        // The delivery-instruction editor follows the address only when the config
                        // enables it and the address is enabled and selected. A null selected
                        // counts as not selected.
                        if (DeliveryInstructionConfigHolder.config.orderSubmitEnable &&
                            addressInfo.isEnabled &&
                            addressInfo.selected == true) {
                            val instInfo = br.bill.shippingAddress?.shippingAddress?.deliveryInstructionInfo
                            models.add(EditDeliveryInstructionItem(instInfo))
                        }
                    }
                }


                "shop_orders_new" -> {
                    //商品列表
                    val mainOrderGroups = br.mainOrderGroups
                    val isNewOspPriceImprovement = br.isNewOspPriceImprovement
                    val hasShopOrders = br.shopOrders.isNotEmpty()

                    // This whole block, including the title update, runs only when there are main
                    // order groups.
                    if (mainOrderGroups.isNotEmpty()) {
                        //计算商品数量
                        var spanCount = 0

                        // Counts SKUs across all groups, with a null packedSkus counting as 0. For
                        // example, groups holding 2 and 3 SKUs give spanCount 5. Every header
                        // below receives this total, not its own group's count.
                        mainOrderGroups.values.forEach { group ->
                            group.forEach {
                                spanCount += it.packedSkus?.size ?: 0
                            }
                        }

                        // Only the first header in sorted order gets anchor = true.
                        var anchor = true

                        //按key排序
                        TreeMap(mainOrderGroups).forEach {
                            val firstOrderGroup = it.value.firstOrNull()

                            val tipsText = firstOrderGroup?.availableInfo?.tipsText ?: ""
                            // The seller is looked up in the view model's billInfoData, not in
                            // br.bill, by finding the shop order that contains the group's first
                            // order. If none matches, the avatar and name are null.
                            val shopOrderNew = vm().billInfoData?.newShopOrders?.find { shopOrderNew -> shopOrderNew.mainOrderInfos?.contains(it.value.firstOrNull()) ?: false }
                            // True when the group key is longer than one character.
                            val isOver2Items = it.key.length > 1

                            models.add(OspSkuComponent(
                                anchor = anchor,
                                tipsText = tipsText,
                                skuAmount = spanCount,
                                shopExpendGroupsVisible = isOver2Items,
                                sellerAvatar = shopOrderNew?.seller?.avatar,
                                sellerName = shopOrderNew?.seller?.name
                            ))

                            val fold = it.value.flatMap { order: MainOrderInfo ->
                                order.packedSkus ?: emptyList()
                            }

                            // Up to two SKUs are shown directly, followed by a 14f spacer. For
                            // example, 5 SKUs add the first 2, store the other 3 in hiddenGroups
                            // under the key, and add a collapsed expand item instead of the
                            // spacer.
                            if (fold.size <= 2) {
                                models.addAll(fold)
                                models.add(SpanItem(14.0f, false))
                            } else {
                                models.addAll(fold.subList(0, 2))
                                // subList gives a view backed by fold. fold is a new list from
                                // flatMap, so nothing else shares it.
                                vm().hiddenGroups[it.key] = fold.subList(2, fold.size)
                                models.add(UnreachableExpandVO(
                                    isExpand = false,
                                    skuId = it.key
                                ))
                            }

                            anchor = false
                        }

                        // Both branches initialise the registry before resolving the service. The
                        // plugin branch also times the lookup from elapsedRealtime and reports the
                        // class name and whether it succeeded.
                        val service: IECommerceHostService?
                        if (MonsterPluginSwitch.isEnabled()) {
                            ServiceRegistry.ensureInit()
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
                            ServiceRegistry.ensureInit()
                            service = ServiceRegistry.serviceLoader.getService(IApplicationDependencyService::class.java)
                        }
                        // If the service is missing or not an IApplicationDependencyService, the
                        // context is null and the title update below is skipped.
                        val applicationContext = (service as? IApplicationDependencyService)?.applicationContext
                        models.add(SpanItem(8.toFloat(), false, R.attr.mn))

                        // Sets the title only once, while portraitTitle is still null. With shop
                        // orders it uses a fixed string; without them it uses a plural chosen by
                        // spanCount, so 5 SKUs pick the form for 5.
                        if (isNewOspPriceImprovement && vm().portraitTitle == null && applicationContext != null) {
                            if (hasShopOrders) {
                                vm().updateTitle(applicationContext.resources.getString(R.string.ht9))
                            } else {
                                vm().updateTitle(applicationContext.resources.getQuantityString(R.plurals.gh, spanCount))
                            }
                        }
                    }

                    val shopOrderNewList = br.shopOrders

                    val isSellerRegion = br.isViewTracker
                    val data = br.bill

                    val mainOrderSetting = data.settings?.mainOrderSetting
                    val visibleType = pampConfig.visibleType

                    // Each call appends one package and then re-indexes the whole orderPackages
                    // list. SKU indexes therefore run on across all packages, not restarting per
                    // package.
                    fun buildOrderPackage(parent: ShopOrderNew): ShopOrderInfo {
                        val shopOrderItem = OrderSplitHelper.buildShopOrderPackage(
                            isViewTracker = isSellerRegion,
                            shopOrder = parent,
                            settingVO = mainOrderSetting,
                            visibleType = visibleType,
                        )
                        orderPackages.add(shopOrderItem)
                        OrderItemIndexer.assignSkuIndexes(orderPackages)

                        return shopOrderItem
                    }

                    var isBuild = false

                    // 存在订单分组且展示类型为2时按分组生成，否则逐个订单生成
                    if (data.orderGroup != null && data.fullfillmentGroupDisplayType == 2) {
                        isBuild = true

                        val orderBills = OrderSplitHelper.buildOrderBill(data, isSellerRegion, shopOrderNewList, data.orderGroup!!, GenType.GEN_TYPE_DEFAULT)
                        val readyItems = arrayListOf<MXAggregationOrderVO>()

                        // In the grouped path, SKU indexes are assigned within each bill's own
                        // items. orderPackages is never touched here.
                        orderBills.mxOrderInfoBill?.forEach { bill: Bill ->
                            OrderItemIndexer.assignSkuIndexes(bill.shopOrderItems)
                            readyItems.add(MXAggregationOrderVO(
                                bill.billType,
                                bill.shopOrderItems,
                                bill.logistics,
                                bill.logisticTitle,
                                bill.logisticDesc,
                                bill.logisticTips,
                                bill.logisticPanelModule,
                                bill.addonPanelInfo,
                                bill.addonDescInfo,
                                bill.extraParams,
                                bill.shopBill,
                                bill.displayStyle,
                                bill.shopId,
                                bill.shopName,
                            ).apply {
                                // originShopId is not a constructor argument, so it is set after
                                // construction.
                                originShopId = bill.originShopId
                            })
                        }


                        // If no bills come back, nothing is added. isBuild is still true, though,
                        // so the per-order fallback does not run either.
                        if (readyItems.isNotEmpty()) {


                            var isShowPromotionTips = false

                            // Walks from the end so each item knows whether the next one has
                            // recommend tips. For example, with A, B, C: C gets painting on and
                            // recommend off. B gets painting off and recommend on only if C has no
                            // tips text, and otherwise the same as C.
                            for (index in readyItems.size - 1 downTo 0) {

                                if (index != readyItems.size -1 && !isShowPromotionTips) {
                                    readyItems[index].painting = false
                                    //非最后一个时，均需显示，除非下一Item单品推荐
                                    readyItems[index].recommend = true
                                } else {
                                    readyItems[index].painting = true
                                    readyItems[index].recommend = false
                                }

                                // Remembers whether this item has tips text, for the earlier item
                                // handled next.
                                isShowPromotionTips = readyItems[index].recommendTipsText.isNonEmpty()
                            }

                            models.addAll(readyItems)
                        }
                    }

                    // Runs for every shop order whenever the grouped path was not taken. This
                    // includes an empty list, which adds nothing.
                    if (!isBuild) { // 逐个订单生成Model
                        shopOrderNewList.forEach { parent ->
                            models.add(buildOrderPackage(parent))
                        }
                    }
                }

                //用户可领取权益
                "user_right" -> {
                    // User rights do not depend on shop orders. Style 11 uses the V2 item, any
                    // other style uses the older item, and a null module adds nothing.
                    br.bill.userRightModuleInfo?.let { info ->
                        models.add(when (info.style) {
                            11 -> UserRightV2Item(info)
                            else ->UserRightItem2(info)
                        })
                    }
                }
            }
        }
        // Returns a fresh list on every call. Sections whose conditions failed are simply absent
        // from it.
        return models
    }
}
