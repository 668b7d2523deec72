/*
 * Sends the order's new shipping address, using the region code read from regionCodeBox, then
 * hands the repository result and startTime to the view model's response handler.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel

/**
 * Moves an order to the given address and hands the response to the view model.
 */
suspend fun changeOnOrder(
    orderId: Int?,
    regionCodeBox: ValueBox<String>,
    addressHidden: Address,
    model: AddressEditViewModel,
    startTime: Long
) {
    MethodTracer.begin("AddressEditViewModel@7f24.changeOnOrder$2")
    try {
        val result = AddressRepository.changeOrderShippingAddress(
            orderId,
            regionCodeBox.element,
            "",
            address = addressHidden
        )
        model.handleChangeOnOrderResponse(result, startTime)
    } catch (e: Exception) {
        reportErr(ErrorReporter12.ErrorCode12.ERR62, e, null)
        model.setState { copy(isChangingOrder = false) }
    }
    MethodTracer.end("AddressEditViewModel@7f24.changeOnOrder$2")
}
