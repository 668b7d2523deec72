/*
 * Builds the SKC row for the product detail list and returns at most one SeaPdpSkcVO. The list
 * comes back empty when the product is not in SKC layout, has fewer than two SKC entries, has no
 * sale props, or has no sale prop matching the SKC property id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class PdpSkcItemBuilder : BaseModule() {
    override fun build(viewModel: Any, pack: Any): List<Any> {
        viewModel as PdpViewModel
        pack as ProductPackParams
        val items = arrayListOf<Any>()
        val productPack = pack.productPack
        val skcInfo = productPack.skcInfo
        if (!productPack.isSkcLayout || skcInfo?.skcList == null || skcInfo.skcList.size < 2) {
            return items
        }

        val props = productPack.saleProps ?: return items
        val skcIndex = props.indexOfFirst { it.propId == skcInfo.skcPropertyId }

        if (skcIndex >= 0) {
            val skcProp = props.getOrNull(skcIndex) ?: return items

            // The index of the matched prop also selects the checked SKU id; the id becomes an
            // empty string when there is no panel state or no entry at that index.
            items.add(
                SeaPdpSkcVO(
                    propIndex = skcIndex,
                    prop = skcProp,
                    skuId = viewModel.skuPanelState?.checkedSkuIds?.getOrNull(skcIndex).orEmpty(),
                    skcInfo = skcInfo
                )
            )
        }
        return items
    }
}
