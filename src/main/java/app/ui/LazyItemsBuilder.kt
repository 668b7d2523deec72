/*
 * Passes an empty list with code 900 to withState and returns it; unlike the other builders, no
 * view model goes to the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AwS580S0100000_18

class LazyItemsBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, bizType: HolderParam): List<Any> {
        val items = arrayListOf<Any>()

        vm.withState(AwS580S0100000_18(items, 900))
        return items
    }
}
