/*
 * Saves the given address through the default address API with fixed arguments and the default
 * source type, between matching begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address

suspend fun addressMapLocationRequest(address: Address) {
    TraceLogger.begin("AddressMapLocationDialog@cd26.show$1$2\$builder$1$2\$2\$1\$1")
    AddressApi.DEFAULT.saveAddress(address, 2, true, 9, null, AddressSourceType.DEFAULT)
    TraceLogger.end("AddressMapLocationDialog@cd26.show$1$2\$builder$1$2\$2\$1\$1")
}
