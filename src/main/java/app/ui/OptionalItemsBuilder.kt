/*
 * Fills items through withState with code 901, but only for panels opened from a product page with
 * optional items enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AwS580S0100000_18

class OptionalItemsBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, bizType: HolderParam): List<Any> {
        val items = arrayListOf<Any>()
        // All three checks must pass; a null pdpFrom alone leaves the list empty.
        if ((vm.getEnterState() as PanelHeightProvider).isOptionalEnabled() && vm.enterParams ?.pdpFrom != null && vm.isFromPdp()) {
            vm.withState(AwS580S0100000_18(items, 901))
        }
        return items
    }
}
