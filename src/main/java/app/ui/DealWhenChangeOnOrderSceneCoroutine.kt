/*
 * Changes an order's shipping address from the address list, reading the result code, order id,
 * create flag and value out of their ValueBox holders at the moment of the call. It handles the
 * response, then runs onDone on both the success and the exception path. Afterwards it may store
 * the preset address type as the default.
 */
package app.ui

suspend fun `dealWhenChangeOnOrderSceneCoroutine`(
    resultCodeRef: ValueBox<Int?>,
    orderIdRef: ValueBox<String?>,
    flagRef: ValueBox<Boolean?>,
    valueRef: ValueBox<String?>,
    key: String?,
    it: AddressListView,
    onDone: (() -> Unit)?,
) {
    TraceLogger.begin("IAddressListViewModel@9425.dealWhenChangeOnOrderScene\$1\$1\$1\$1")
    try {
        // No address object is sent, and a null key is replaced by an empty string for the request
        // only.
        val resp = AddressRepository.changeOrderShippingAddress(
            resultCode = resultCodeRef.element,
            orderId = orderIdRef.element,
            key = key ?: "",
            isCreate = flagRef.element,
            value = valueRef.element,
            address = null
        )
        AddressListActions.handleChangeOrderResponse(resp)
        // onDone runs after the response is handled but before the default-address update.
        onDone?.invoke()
        it.getPresetAddressType()?.let { presetId ->
            if (presetId > 0) {
                // The preset is saved only when its id is above 0, resultCode is 0, and errors is
                // null or empty. For example, presetId 3, resultCode 0 and errors [] call
                // setDefaultAddress(3, key) with the original, possibly null, key.
                if (resp.data?.resultCode == 0 && (resp.data?.errors ?: emptyList()).isEmpty()) {
                    AddonPanelConfig.setDefaultAddress(presetId, key)
                }
            }
        }
    } catch (e: Exception) {
        // Reported under ERR62. No default address is stored on this path.
        ErrorReporter.report(ErrorCode.ERR62, e, null)
        onDone?.invoke()
    }
    TraceLogger.end("IAddressListViewModel@9425.dealWhenChangeOnOrderScene\$1\$1\$1\$1")
}
