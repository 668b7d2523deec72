/*
 * Adapts a five-argument callback to one of two actions, chosen by kind. Kind 0 toggles an add-on
 * product's selection in an AddonOrderCell. Kind 1 shows or hides the R.id.txy view of a
 * PaymentInfoCell2. invoke casts the untyped arguments positionally, so callers must pass them in
 * the order and types each action expects. Product selection rebuilds the selected SKUs and shop
 * digests, stores them on the order-submit view model and asks it to update submit state before
 * logging events.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.addon.AddonOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * The public constructors limit the host to the two supported types, but kind is not checked
 * against the host's type.
 */
class OspSelectionHandler private constructor(private val host: Any, private val kind: Int) : LambdaBase(5), FiveArgCallback {
    constructor(host: AddonOrderCell, kind: Int) : this(host as Any, kind)
    constructor(host: PaymentInfoCell2, kind: Int) : this(host as Any, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        when (kind) {
            0 -> {
                val isSelected = p1 as Boolean
                val addonOrder = p2 as AddonOrder2
                val skuInfo = p3 as SkuInfoVO
                val clickArea = p4
                // Accepts any Number for the index and narrows it to Int.
                val productIndex = (p5 as Number).toInt()
                return selectProduct(isSelected, addonOrder, skuInfo, clickArea, productIndex)
            }
            1 -> {
                // In kind 1, p1 is ignored, and a null paymentInfo is allowed.
                val paymentInfo = p2 as PaymentInfo?
                val isUeCrossbordTwoVerify = p3 as Boolean
                val isPim = p4 as Boolean
                val isSupportHorizonList = p5 as Boolean
                return updateInsuranceVisibility(paymentInfo, isUeCrossbordTwoVerify, isPim, isSupportHorizonList)
            }
            else -> return null
        }
    }

    private fun updateInsuranceVisibility(paymentInfo: PaymentInfo?, isUeCrossbordTwoVerify: Boolean, isPim: Boolean, isSupportHorizonList: Boolean) {
        val host = host as PaymentInfoCell2
        val isInsuranceVisible = CheckoutOptimizeSettings.isPayOptimizeEnabled() &&
            host.viewModel().insuranceEnabled
        val isStandalonePayVisible = CheckoutOptimizeSettings.isPayOptimizeEnabled() &&
            isPim &&
            isSupportHorizonList
        val view = host.itemView.findViewById<View>(R.id.txy)
        // The view is shown only when one of the two optimisation conditions holds, paymentInfo is
        // not valid (null counts as not valid), the two-verify flag is false and the shop orders
        // have no special product type. Example: optimisation on, insurance enabled, paymentInfo
        // null, flag false, no special type gives needHide false, so the view is visible.
        val needHide = if (isInsuranceVisible || isStandalonePayVisible) {
            if (paymentInfo?.isValid != true) {
                !isUeCrossbordTwoVerify && !OrderSubmitUtils.hasSpecialProductType(
                    host.viewModel().dataChannel?.newShopOrders
                )
            } else {
                true
            }
        } else {
            true
        }
        // The values 8 and 0 are the values of View.GONE and View.VISIBLE.
        ViewUtils5.setViewVisibility(
            if (needHide) {
                8
            } else {
                0
            },
            view
        )
    }

    private fun selectProduct(isSelected: Boolean, addonOrder: AddonOrder2, skuInfo: SkuInfoVO, clickArea: Any?, productIndex: Int): Boolean {
        // The add-on list covers every SKU of the order, not only the selected ones. A null name
        // becomes an empty string, and a null skuId gives an empty id list.
        val addonProductInfoList = mutableListOf<AddonProductInfo>()
        addonOrder.skuInfos.forEach {
            addonProductInfoList.add(
                AddonProductInfo(it.productName ?: "", ArrayList<String>().apply { it.skuId?.let { skuId -> add(skuId) } })
            )
        }
        // The incoming flag is the state before the click. Inverting it gives the new state, which
        // drives buildSelectedSkus and the logged action_type.
        val isSelected = !isSelected
        val host = host as AddonOrderCell
        val viewModel = host.orderSubmitModel()
        val selectedSkus = OrderSkuHelper.buildSelectedSkus(addonOrder, isSelected, skuInfo, true)
        val shopDigests = viewModel.buildOrderShopDigests(viewModel.currentOrder, addonOrder, selectedSkus, null, null)
        // Both fields are set before updateSubmitState is called.
        viewModel.addonList = addonProductInfoList
        viewModel.selectedSkus = selectedSkus
        // The third argument is true for the ADDON scene type or when the UI config selects
        // products in a shop group. A null config counts as false.
        OrderSubmitAssemViewModel.`updateSubmitState$default`(
            viewModel,
            false,
            if (addonOrder.sceneType == AddonSceneType.ADDON.getValue() ||
                addonOrder.addonUIConfig?.selectProductInShopGroup == true
            ) {
                true
            } else {
                false
            },
            shopDigests,
            false,
            false,
            false,
            selectedSkus,
            null,
            null,
            true,
            null,
            null,
            ChangeInfo(ChangeType.ADDON_PRODUCT.getValue(), null, null, null),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            4184949
        )
        // The product-click event is sent only when selecting. The select-option event is sent in
        // both cases, with action_type select or cancel.
        if (isSelected) {
            val skuInfoData = host.buildProductParams(skuInfo, productIndex)
            skuInfoData.put("click_area", clickArea)
            val skuTitle = host.orderSubmitModel().skuTitleMap[skuInfo.skuId] ?: ""

            EventTracker25.trackEventWithName(
                "tiktokec_product_click",
                skuInfoData,
                skuTitle
            )
        }
        val skuInfoData = host.buildProductParams(skuInfo, productIndex)
        skuInfoData.put("click_area", clickArea)
        skuInfoData.put("action_type", if (isSelected) {
            "select"
        } else {
            "cancel"
        })
        val skuTitle = host.orderSubmitModel().skuTitleMap[skuInfo.skuId] ?: ""
        EventTracker25.trackEventWithName("tiktokec_product_select_option", skuInfoData, skuTitle)
        // Always returns true, and invoke passes this value back to its caller.
        return true
    }
}
