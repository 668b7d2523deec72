/*
 * Saves the receiver address through AddressRepository with the DEFAULT source type.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address

suspend fun Address.addressMapLocationCoroutine() {

    AddressRepository.saveAddress(this, 2, true, 9, null, AddressSourceType.DEFAULT)

}
