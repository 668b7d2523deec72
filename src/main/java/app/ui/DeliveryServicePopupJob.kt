/*
 * Opens the shipping-service popup for a delivery-service list item, between a matching pair of
 * trace markers. It reads the popup data and rights content from the item's shipping service, and
 * hands them to ShippingPopupHelper.show with lane parameters built from the holder's item view.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shippingservice.PdpDeliveryServiceViewHolder

private suspend fun DeliveryServicePopupJob(holder: PdpDeliveryServiceViewHolder, item: ShippingServiceItem) {
    MethodTrace.begin("PdpDeliveryServiceViewHolder@4606.onBind\$1\$1")
    val fragmentManager = holder.fragment.childFragmentManager
    // Safe calls let a missing pdpShipping or shippingService pass null popup data and null
    // content to the helper instead of failing.
    val outerShipping = item.pdpShipping
    val shippingService = outerShipping?.shippingService
    val servicePopupData = shippingService?.shippingServicePopup
    val serviceContent = shippingService?.shippingRightsContent
    ShippingPopupHelper.show(
        fragmentManager,
        servicePopupData,
        serviceContent,
        LaneParamsProvider.create(holder.itemView)
    )
    MethodTrace.end("PdpDeliveryServiceViewHolder@4606.onBind\$1\$1")
}
