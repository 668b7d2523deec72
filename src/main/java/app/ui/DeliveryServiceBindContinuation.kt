/*
 * Opens the shipping popup for a delivery-service item. It passes the host fragment's child
 * fragment manager, the item's popup and rights content, and the view's lane parameters. The popup
 * and rights content are both null when the item has no shipping data.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shippingservice.PdpDeliveryServiceViewHolder

internal suspend fun PdpDeliveryServiceViewHolder.bindDeliveryService(item: ShippingServiceItem) {
    val dialog = fragment.childFragmentManager
    val shippingService = item.shipping?.shippingService
    ShippingPopupHelper.showShippingPopup(
        dialog,
        shippingService?.shippingServicePopup,
        shippingService?.shippingRightsContent,
        itemView.laneParams,
    )
}
