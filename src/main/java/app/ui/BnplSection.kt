/*
 * Builds the buy-now-pay-later entry items for a product page from the product pack and the
 * selected payment module, and returns an empty list when no entry qualifies.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * BNPL (buy now pay later) entrance.
 */
class BnplSection : BaseModule() {

    override fun buildItems(viewModel: Any, params: Any): List<Any> {
        val model = viewModel as PdpViewModel
        val p = params as ProductPackParams
        val items = mutableListOf<Any>()
        val data = p.productPack

        // The module is kept only if the factory returns one and either it is not marked auth or
        // the product pack struct reports ready.
        val bnplModule = BnplFactory.create(data, model.getSelectedPaymentModule()).takeIf {
            it != null && (it.info?.isAuth != true || model.productPackStruct?.isReady() == true)
        }
        bnplModule?.also {
            PdpServiceHolder.getService()?.also { items.add(0, it) }
            items.add(it)
        }
        return items
    }
}
