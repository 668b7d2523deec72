/*
 * Asks the address API to select a shipping address by group and address id, with the client
 * language, and brackets the suspending call with trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingAddressSelectRequest

/**
 * Selection by group and address id only; the pudo fields are null.
 */
suspend fun addressSelectCoroutine(addressId: Int, addressGroupId: String) {
        TraceLogger.begin("AddressRepository@114.shippingAddressSelected\$1\$1")
        AddressApi.DEFAULT.selectShippingAddress(
            ShippingAddressSelectRequest(
                addressGroupId,
                addressId,
                null,
                null,
                null,
                ClientConstants.language,
            )
        )
        // Reached only when the request returns normally; a thrown exception propagates to the
        // caller and skips this end marker.
        TraceLogger.end("AddressRepository@114.shippingAddressSelected\$1\$1")
    }
