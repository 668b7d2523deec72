/*
 * Assembles the promotion-area sections of a product page from the view model's pack struct and
 * the card request. Sections are appended in a fixed top-to-bottom order: a promotion waist or
 * flash sale, then the pdp info block, then selling points when they resolve.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/** Builds promotion-waist / flash-sale, pdp-info, and related selling point sections. */
class PromotionSectionBuilder : BaseModule<PdpViewModel, ProductPackParams>() {

    override fun buildSections(viewModel: PdpViewModel, cardRequest: ProductPackParams): List<Any> {
        val sections = mutableListOf<Any>()

        val struct = viewModel.packStruct

        // A present promotionWaist wins, and the flash-sale lookup runs only when it is absent.
        if (struct?.promotionWaist != null) {
            struct?.promotionWaist?.let { sections.add(it) }
        } else {
            val existingFlashSale = struct?.let {
                FlashSaleUtils.findFlashSale(it, true)
            }
            // With a null struct, existingFlashSale is null and passes this check, but the inner
            // let then adds nothing.
            if (existingFlashSale !is NoFlashSale) {
                struct?.let {
                    sections.add(FlashSaleUtils.buildFlashSale(it, true))
                }
            }
        }

        if (struct != null) {
            // The price bubble shows only when there are no static selling points and the
            // default-SKU flag is not true; a null skuCommonConfig counts as not default.
            val pdpInfo = PdpInfoFactory.buildPdpInfo(
                struct = struct,
                showBrand = cardRequest.showBrand,
                showStock = cardRequest.showStock,
                showPrice = true,
                preOrderInfo = viewModel.preOrderInfo,
                isPreOrder = viewModel.preOrderEnabled,
                showPriceBubble = cardRequest.productPack.staticSellingPoints == null
                    && cardRequest.productPack.skuCommonConfig?.isWithDefaultSku != true,
                isSingleSku = true,
                checkedSkuIds = viewModel.skuPanelState?.checkedSkuIds,
                brand = viewModel.packStruct?.brandInfo,
            )
            sections.add(pdpInfo)
        }

        // Selling points are resolved even when struct is null, so they can be the only section
        // returned.
        val sellingPointsVo = SellingPointsResolver.resolve(
            viewModel,
            cardRequest,
            cardRequest.productPack.skuCommonConfig?.isWithDefaultSku != true,
        )
        if (sellingPointsVo != null) {
            sections.add(sellingPointsVo)
        }

        return sections
    }
}
