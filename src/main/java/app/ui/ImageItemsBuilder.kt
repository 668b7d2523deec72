/*
 * Collects panel items by handing an empty list, the view model and this builder to withState,
 * then returns that list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import kotlin.jvm.internal.AwS229S0300000_18

class ImageItemsBuilder : SkuListener<SkuPanelAssemVM>() {

    override fun buildItems(vm: SkuPanelAssemVM, bizType: HolderParam): List<Any> {
        val items = arrayListOf<Any>()

        vm.withState(AwS229S0300000_18(vm, this, items, 85))
        return items
    }
}
