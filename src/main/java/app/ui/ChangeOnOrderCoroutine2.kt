/*
 * Sends an order shipping-address change for the delivery panel and passes the server response to
 * DeliveryPanelViewModel. If an exception occurs, it reports the error and raises an error toast
 * through the view model's state instead. The trace begin and end calls wrap both outcomes.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressAssociation
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel

/**
 * changeOrderAddress
 */
suspend fun `changeOnOrder`(
    idState: Int?,
    orderId: String?,
    shipping: Address?,
    associationIdId: String?,
    isDefault: Boolean?,
    it: DeliveryPanelViewModel,
) {
    TraceLogger.begin("DeliveryPanelViewModel@1cc7.changeOnOrder\$2")
    try {
        // key is sent empty, isCreate and value keep their null defaults, the association id is
        // wrapped in AddressAssociation, deliveryMethod is fixed at 2, and isDefault travels as
        // deliveryMethodSelected.
        val response = `AddressRepository`.`changeOrderShippingAddress`(
            resultCode = idState,
            orderId = orderId,
            key = "",
            address = shipping,
            association = AddressAssociation(associationIdId),
            deliveryMethod = 2,
            deliveryMethodSelected = isDefault
        )
        it.handleChangeAddressResponse(response)

    } catch (e: Exception) {
        // On failure handleChangeAddressResponse is skipped. The user sees only the toast string
        // stored through setState.
        ErrorReporter.report(
            ErrorCode.ERR_SEA_PUDO_CHANGE_ADDRESS,
            e,
            null
        )
        it.setState {
            this
                .copy(
                    showErrorToast = ObjectBox.with(R.string.str_panel_change_address_error_title)
                )
        }
    }
    TraceLogger.end("DeliveryPanelViewModel@1cc7.changeOnOrder\$2")
}
