/*
 * Turns one checkout bill into the ordered list of cells that the order-submit panel shows.
 * buildCellsPurse first builds an order bill and picks a main package and SKU group from it,
 * giving that group's SKU the badges of every SKU in the bill. It then walks the bill's component
 * keys in order, and each key adds zero, one or two cells. Many sections depend on whether the
 * order is flagged as having multiple packages, which is set once before the walk. The view model
 * is read throughout, and updateAddressCell is called on it while the address cell is built.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.view.USHalfExtraFeeCell
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Adapter that builds cells for the order-submit view model; onRefresh and onDismiss have empty
 * bodies.
 */
class OrderSubmitSectionAssembler : BaseComponentAdapter<OrderSubmitAssemViewModel>(),
    ICallBackItem {

    override fun buildCellsPurse(params: ActionResultList): List<BaseItem> {
        val cellItems = mutableListOf<BaseItem>()
        val billData = params.billList
        // The bill is built with the sub-gift generation type and the view model's netFallback;
        // every later lookup of packages and groups reads this object rather than billData.
        val orderBill = OrderBillUtils.createOrderBill(
            billData,
            params.isSimplified,
            viewModel.netFallback,
            OrderBillGenType.GEN_TYPE_SUB_GIFT
        )

        var mainShopOrder: SkuPackageVO? = null
        var mainSkuGroup: SkuGroupVO? = null
        // Every group with a non-null skuInfo is handled, and each overwrites the previous pick,
        // so the last such group in package order becomes the main one. For example, with groups A
        // and B both having skuInfo, both receive the full badge list and B ends up as
        // mainSkuGroup.
        orderBill.packages.forEach { skuPackage ->
            skuPackage.skuGroups.forEach { skuGroup ->
                val mainSkuInfo = skuGroup.skuInfo
                if (mainSkuInfo != null) {
                    // the main sku carries the gifts of every sku in the bill
                    val allBadges = ArrayList<BadgeVO>()
                    orderBill.packages.forEach { billPackage ->
                        billPackage.skuGroups.forEach { group ->
                            group.skus.forEach { sku ->
                                sku.badges?.let { allBadges.addAll(it) }
                            }
                        }
                    }
                    mainSkuInfo.badges = allBadges
                    mainShopOrder = skuPackage
                    mainSkuGroup = skuGroup
                }
            }
        }
        // The flag is only written when a main package exists. It is true for two or more
        // packages, or for one package when any address-changed items are present.
        if (mainShopOrder != null) {
            mainShopOrder!!.hasMultiplePackages =
                orderBill.packages.size > 1 || params.addressChangedItems.isNotEmpty()
        }
        // The pair is fixed here; each branch below reads first for the package flag and second
        // for the SKU group.
        val mainOrderInfoPair = Pair(mainShopOrder, mainSkuGroup)


        // Cells follow the order of these keys. An unknown key adds nothing, and a repeated key
        // runs its branch again.
        billData.getComponentOrder().forEach {
            when (it) {
                "user_right" -> {
                    // Several branches require at least one selected payment. A branch that also
                    // compares hasMultiplePackages with != false is skipped both when the flag is
                    // true and when no main package was found.
                    if (params.selectedPayments.isEmpty())
                        return@forEach
                    billData.userRightModuleInfo?.let {
                        // A divider just before this cell is dropped, except when the module's
                        // style equals 10.
                        if (cellItems.isNotEmpty() && cellItems.last() is SpanItem) {
                            if (it.style != 10)
                                cellItems.removeAt(cellItems.lastIndex)
                        }
                        cellItems.add(
                            UserRightItem(
                                it,
                                billData.userBenefitDrawSchema,
                                billData.starlingTexts?.userBenefitViewAll
                            ))
                    }
                }

                "user_virtual_info" -> {
                    // The title is read again from the same group as the outer let, so it matches
                    // the skuInfo already in scope.
                    mainOrderInfoPair.second?.skuInfo?.let {
                        val virtualInfo = it.cardExtendInfo?.virtualInfo
                        if (virtualInfo != null) {
                            val skuInfo = mainOrderInfoPair.second?.skuInfo
                            cellItems.add(
                                USVirtualModuleInfoVO(
                                    virtualInfo,
                                    skuInfo?.skuTitle
                                )
                            )
                        }
                    }
                }

                "extra_fee_statement" -> {
                    if (params.selectedPayments.isEmpty())
                        return@forEach
                    if (mainOrderInfoPair.first?.hasMultiplePackages != false) {
                        return@forEach
                    }
                    val itemMode = USHalfExtraFeeCell.extraFeeDivisionTemplateItemMode
                    val cardId = viewModel.paymentInfo?.paymentMethod?.id
                    // The fee hint is added only when the current payment method's id passes
                    // isCciCardId and that method carries a statement.
                    if (InstallmentInfoHelper.isCciCardId(cardId)) {
                        viewModel.paymentInfo?.paymentMethod?.extraFeeStatement?.also { statement ->
                            cellItems.add(ExtraFeeHintItem(statement))
                        }
                    }
                }


                "refundable_sample_module" -> {
                    val module = billData.refundableSampleModule ?: return@forEach
                    cellItems.add(RefundableSampleItem(module))
                }

                "digital_delivery" -> {
                    val digitalDelivery = billData.digitalDelivery ?: return@forEach
                    cellItems.add(DigitalDeliveryItem(digitalDelivery))
                }

                "shipping_address" -> {

                    // The address cell is left out entirely when the checkout config is
                    // simplified.
                    if (viewModel.checkoutConfig.isSimplified()) {
                        return@forEach
                    }
                    val customStyle = AddressLineStyle.DOUBLE_LINE
                    val billToViewModel =
                        Tsl2Converter.getSubmitBillViewModel(
                            billData,
                            params.isSimplified,
                            customStyle
                        )
                    // If payments are selected or no addresses changed, the divider follows the
                    // multiple-packages flag. If no payment is selected and addresses changed, it
                    // is always shown. For example, empty selectedPayments with one changed
                    // address gives showDivider = true.
                    if (params.selectedPayments.isNotEmpty() || params.addressChangedItems.isEmpty()) {
                        if (mainOrderInfoPair.first?.hasMultiplePackages == true) {
                            billToViewModel.showDivider = true
                        }
                    } else {
                        billToViewModel.showDivider = true
                    }
                    // The view model is given the address cell before the cell is added to the
                    // list.
                    viewModel.updateAddressCell(billToViewModel)
                    cellItems.add(billToViewModel)
                }

                "logistics_module" -> {
                    if (viewModel.checkoutConfig.isSimplified()) {
                        return@forEach
                    }
                    if (params.selectedPayments.isEmpty()) {
                        return@forEach
                    }
                    if (mainOrderInfoPair.first?.hasMultiplePackages != false) {
                        return@forEach
                    }
                    // Despite its name, this value is the main SkuGroupVO, and the logistics
                    // fields below are read from that group.
                    val skuInfo = mainOrderInfoPair.second ?: return@forEach
                    cellItems.add(
                        USHalfLogisticsVO(
                            HalfMainOrderInfo(
                                mainOrderInfoPair.second?.skuInfo?.image,
                                skuInfo.logisticList,
                                skuInfo.logistic,
                                skuInfo.multiLogisticsInfo,
                                skuInfo.logisticPanel,
                                skuInfo.logisticPanelAlt,
                                skuInfo.logisticsHint,
                                skuInfo.isSellerOwned,
                                skuInfo.skuGroupId,
                                skuInfo.isPrimary,
                                canRecommend = params.addressChangedItems.isEmpty() && mainOrderInfoPair.first?.hasMultiplePackages == false,
                                placeHolder = billData.newShopOrders?.firstOrNull()
                                    ?.shopOrderStarling?.expressEdtPlaceholder?.text
                            ), billData.starlingTexts?.logisticsModuleText?.text
                        )
                    )

                }

                "shop_orders_new" -> {
                    // A SKU whose quantity control type matches the controller value gets a
                    // QuantityControlOrderInfo cell instead of the HalfMainOrderInfo cell below,
                    // never both.
                    if (mainOrderInfoPair.second?.skuInfo?.quantityControlType == QuantityControlType.WITH_QUANTITY_CONTROLLER.value) {
                        mainOrderInfoPair.second?.let { skuGroup ->
                            val skuInfo = skuGroup.skuInfo
                            // The group's available status is written into its skuInfo before the
                            // cell is built, so the cell sees the current status.
                            skuInfo?.availableStatus = skuGroup.availableInfo?.availableStatus
                            cellItems.add(
                                QuantityControlOrderInfo(
                                    skuInfo?.image,
                                    skuInfo,
                                    null,
                                    params.addressChangedItems.isEmpty() && mainOrderInfoPair.first?.hasMultiplePackages == false,
                                    billData.newShopOrders?.firstOrNull()
                                        ?.shopOrderStarling?.expressEdtPlaceholder?.text,
                                    skuGroup.skuInfo?.quantityControlInfo
                                )
                            )
                        }
                        return@forEach
                    }
                    mainOrderInfoPair.second?.let { skuGroup ->
                        cellItems.add(
                            HalfMainOrderInfo(
                                skuGroup.skuInfo?.image,
                                skuGroup.logisticList,
                                skuGroup.logistic,
                                skuGroup.multiLogisticsInfo,
                                skuGroup.logisticPanel,
                                skuGroup.logisticPanelAlt,
                                skuGroup.logisticsHint,
                                skuGroup.isSellerOwned,
                                skuGroup.skuGroupId,
                                skuGroup.isPrimary,
                                params.addressChangedItems.isEmpty() && mainOrderInfoPair.first?.hasMultiplePackages == false,
                                billData.newShopOrders?.firstOrNull()
                                    ?.shopOrderStarling?.expressEdtPlaceholder?.text,
                                skuGroup.skuInfo?.quantityControlInfo,
                                skuGroup.skuInfo?.cardExtendInfo
                            )
                        )
                    }
                }

                "privacy_policy_statement" -> {
                    if (params.selectedPayments.isEmpty())
                        return@forEach
                    if (mainOrderInfoPair.first?.hasMultiplePackages != false) {
                        return@forEach
                    }
                    val userTrustModule = billData.userTrustModule ?: return@forEach
                    val policyItem = PolicySectionFactory.createPolicyItem(
                        userTrustModule,
                        billData.userRightModuleInfo,
                        billData.userBenefitDrawSchema,
                        billData.starlingTexts?.userBenefitViewAll
                    )
                    // createPolicyItem may return null, and then nothing is added and any
                    // preceding divider is kept. Otherwise a preceding divider is always removed,
                    // unlike the style check in user_right.
                    if (policyItem != null) {
                        if (cellItems.isNotEmpty() && cellItems.last() is SpanItem) {
                            cellItems.removeAt(cellItems.lastIndex)
                        }
                        val shouldModifyPolicyLink =
                            viewModel.billItemBilling?.settings?.shouldModifyPolicyLink
                        // The factory result is copied so that the policy-link setting from the
                        // view model's billing settings is applied without changing the original
                        // item.
                        cellItems.add(policyItem.copy(shouldModifyPolicyLink = shouldModifyPolicyLink))
                    }
                }
                "order_summary" -> {
                    if (params.selectedPayments.isEmpty())
                        return@forEach
                    if (mainOrderInfoPair.first?.hasMultiplePackages != false) {
                        return@forEach
                    }
                    // The result is a triple: first is the express-checkout flag, and second and
                    // third go straight into the summary item.
                    val result = PipoBnplHelper.getPriceVersionCheckResult(
                        viewModel.paymentInfo,
                        true,
                        viewModel.billItemBilling?.paymentMethods,
                        true
                    )
                    val isExpressCheckout = result.first
                    cellItems.add(
                        CheckoutItemFactory.createCheckoutItem(
                            billData,
                            result.second,
                            isExpressCheckout,
                            result.third,
                            null,
                            null
                        )
                    )
                }

                "bonus_module" -> {
                    // This branch has no payment or package checks and runs whenever the bill has
                    // a bonus module.
                    val module = billData.bonusModule ?: return@forEach
                    cellItems.add(BonusCell(module))
                }

                "payment_methods" -> {
                    if (params.selectedPayments.isEmpty())
                        return@forEach
                    if (mainOrderInfoPair.first?.hasMultiplePackages != false) {
                        return@forEach
                    }
                    val recommendMethods = billData.paymentMethods
                    // Payment methods pass through GooglePayProcess first and are then filtered to
                    // usable ones. A null filter result becomes an empty list, and that list is
                    // wrapped in a CopyOnWriteArrayList for the item.
                    val allPayments = GooglePayProcess.processPaymentMethods(
                        params.paymentMethods
                    )
                    val usableAllPayments = PaymentMethodList.filterUsable(allPayments) ?: emptyList()
                    val bonusRightInfo = BonusItem(
                        viewModel.expressCheckoutInside,
                        viewModel.paymentInfo, CopyOnWriteArrayList(usableAllPayments),
                        recommendMethods?.paymentMethods, recommendMethods?.storedMethods,
                        recommendMethods?.methodsPhotos?.lightPhotos,
                        recommendMethods?.methodPhotosWithPmId,
                        recommendMethods?.paymentMethodsText,
                        BillingAddressHelper.fromPaymentElements(
                            viewModel.paymentInfo?.paymentMethodInfo?.paymentElements
                        ),
                        recommendShowCount = recommendMethods?.recommendMethodShowCount,
                        creditPaymentMethod = recommendMethods?.getCreditPaymentMethod(),
                        isFoldRecommendPaymentMethods = recommendMethods?.isFoldRecommendPaymentMethods == true
                    )
                    // The list form is chosen only when all four checks hold: no style-3 avatar
                    // view, more than one logistics entry, a recommend show count above one, and
                    // the multi-payment-method setting, which defaults to true. For example, a
                    // show count of 3 and two logistics entries, with the other two checks
                    // passing, adds a divider and then the list item; a count of 1 falls back to
                    // the plain BonusItem.
                    var item = if(bonusRightInfo.avatarViewInStyle3 == null
                        && bonusRightInfo.logisticsList.let { it != null && it.size > 1}
                        && recommendMethods?.recommendMethodShowCount?.toInt().let { it != null && it > 1 }
                        && SettingsManager.LIZ("pipo_ec_express_checkout_enable_multi_pm", true)) {
                        // The divider's top margin is 16 dp converted to pixels.
                        val topMargin = DimenUtils.toPx(DpConverter.fromDp(16))
                        cellItems.add(SpanItem(0.5f, false, topMargin, R.attr.za))
                        USPaymentInfoListItem(bonusRightInfo, true)
                    } else {
                        bonusRightInfo
                    }
                    cellItems.add(item)
                }

                "quantity" -> {
                    // The main SKU info itself is added as the cell, after the group's available
                    // status is copied onto it.
                    mainOrderInfoPair.second?.skuInfo?.apply {
                        availableStatus = mainOrderInfoPair.second?.availableInfo?.availableStatus
                        cellItems.add(this)
                    }
                }

                "free_gift" -> {
                    mainOrderInfoPair.second?.skuInfo?.let {
                        // These badges are the ones gathered from the whole bill, so the main
                        // package appears when any SKU in the bill has a badge.
                        if (CollectionUtils.isNotEmpty(it.badges)) {
                            val mainShopOrder = mainOrderInfoPair.first
                            if (mainShopOrder != null) {
                                cellItems.add(mainShopOrder)
                            }
                        }
                    }
                }
            }


        }
        // a trailing divider is never shown
        if (cellItems.isNotEmpty() && cellItems.last() is SpanItem) {
            // Only one trailing divider is removed, and an empty list is returned as is.
            cellItems.removeAt(cellItems.lastIndex)
        }
        return cellItems
    }




    override fun onRefresh() {

    }

    override fun onDismiss() {
    }

}
