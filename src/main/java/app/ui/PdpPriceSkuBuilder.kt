/*
 * Assembles the price and SKU section as an ordered list: a promotion waist or flash-sale item,
 * then the price info model, then an optional selling-points item. When the checked SKU ids match
 * a SKU or SKC in the pack, the price fields are replaced with that selection's price.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class PdpPriceSkuBuilder : BaseModule() {

    override fun buildModules(viewModel: PdpViewModel, extraParams: Any?): List<Any> {
        // extraParams must be a ProductPackParams, or this cast throws.
        val params = extraParams as ProductPackParams
        val pPS = params.productPack
        val mutableListOf = mutableListOf<Any>()
        val promotionWaist = viewModel.productPackStruct?.promotionWaist
        // The promotion waist wins. The flash-sale item is added only when there is no waist and
        // the flash-sale state is not DefaultScopeKey.
        if (promotionWaist != null) {
            val productPackStruct = viewModel.productPackStruct
            if (productPackStruct != null && productPackStruct.promotionWaist != null) {
                mutableListOf.add(productPackStruct.promotionWaist!!)
            }
        } else if (FlashSaleUtils.getFlashSaleState(pPS, false) !is DefaultScopeKey) {
            mutableListOf.add(FlashSaleUtils.getFlashSaleItem(pPS, false))
        }

        val showBuy = params.showLive
        val showShopCart = params.showGift
        val fullScreen = viewModel.enterParam?.fullScreen ?: false
        val checkSkuIds = viewModel.skuPanelState?.checkedSkuIds
        val skuFlag = viewModel.skuFlag
        // True only when the pack has no static selling points and its SKU config does not set
        // isWithDefaultSku. For example, a null config with null selling points gives true.
        val isWithDefaultSku = pPS.staticSellingPoints == null && pPS.skuCommonConfig?.isWithDefaultSku != true
        var data = PdpInfoFactory.buildPdpInfo(
            productPack = pPS,
            showLive = showBuy,
            showGift = showShopCart,
            isFullScreen = fullScreen,
            skuFlag = skuFlag,
            showSkuAfterLoad = isWithDefaultSku,
            achieveSellingPointVoResult = viewModel.productPackStruct?.brandInfo
        ).copy()

        if (pPS.skus != null && checkSkuIds != null) {
            val shopCart = SkuFinder.findSku(SkuPropUtils.toSkuList(checkSkuIds), pPS.skus!!)
            val skc = SkuFinder.findSkc(ArrayUtils.getItem(0, checkSkuIds), pPS.skcInfo)
            // An exact SKU match takes priority over the SKC of the first checked id. Missing
            // price parts become empty strings and needIcon false, so a matched SKU with no price
            // gives an empty title, original price and discount.
            if (shopCart != null) {
                val realPrice = shopCart.price?.realPrice?.getPriceStr() ?: ""
                data = data.copy(
                    title = realPrice,
                    combinedSalesVolume = if (shopCart.price != null) shopCart.price?.originalPrice ?: "" else "",
                    discount = if (shopCart.price != null) shopCart.price?.discount ?: "" else "",
                    needIcon = shopCart.needIcon ?: false
                )
            } else if (skc != null && skc.price != null) {
                data = data.copy(
                    title = skc.price.realPrice ?: "",
                    combinedSalesVolume = skc.price.originPrice ?: "",
                    discount = skc.price.discount ?: "",
                    needIcon = skc.price.needIcon ?: false
                )
            }
        }
        mutableListOf.add(data)
        val isWithDefaultSkuForSPR = params.productPack.skuCommonConfig?.isWithDefaultSku == true
        // The resolver gets true unless the config explicitly sets isWithDefaultSku. Its result is
        // added only when it is non-null.
        val sellingPurposeNew = SellingPointsResolver.resolve(viewModel, params, !isWithDefaultSkuForSPR)
        if (sellingPurposeNew != null) {
            mutableListOf.add(sellingPurposeNew)
        }
        return mutableListOf
    }
}
