/*
 * Selects a pudo shipping address by passing the pudo source, address and id fields through,
 * leaving the group id null, between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingAddressSelectRequest

suspend fun addressSelectForPudoCoroutine(addressId: Int?, pudoSourceId: String?, pudoAddressId: String?, pudoId: String?) {
        TraceLogger.begin("AddressRepository@114.shippingAddressSelectedForPudo\$1")
        // A null addressId is sent as 0 because the request takes a non-null id, while the pudo
        // strings may stay null.
        AddressApi.DEFAULT.selectShippingAddress(
            ShippingAddressSelectRequest(
                null,
                addressId ?: 0,
                pudoSourceId,
                pudoAddressId,
                pudoId,
                ClientConstants.language,
            )
        )
        TraceLogger.end("AddressRepository@114.shippingAddressSelectedForPudo\$1")
    }
