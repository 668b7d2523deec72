/*
 * Connects the address edit detail screen to the base strategy component. Items are compared by
 * AddressItemDiffCallback, and the component is registered under the "add_address_and_detail" key.
 * The strategy service and item view types come from the overrides below.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.DefaultAddressEditDetailStrategyService
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService

class AddressEditDetailAdapter(
    private val activity: AddressEditDetailActivity,
    lifecycle: String,
    source: () -> Unit
) : BaseStrategyComponent<Any?>(activity, AddressItemDiffCallback(),"add_address_and_detail", source = lifecycle, strategyService = null) {

    private val callback = source


    /**
     * Builds a new DefaultAddressEditDetailStrategyService on every call rather than reusing one
     * instance.
     */
    override fun getStrategyService(): IComponentStrategyService {
        return DefaultAddressEditDetailStrategyService()
    }

    /**
     * Forwards the view type lookup for a position to the inherited holder.
     */
    override fun getBasicItemViewType(position: Int): Int {
        return holder.getItemViewType(position)
    }
}
