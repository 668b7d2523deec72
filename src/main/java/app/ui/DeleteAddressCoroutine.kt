/*
 * Sets isDeleting, asks the address API to delete the view model's current address, and then
 * either refreshes the address list and sets isDeleted, or sets deleteFailed. Each outcome,
 * including a thrown exception, clears isDeleting.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeleteRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel

/**
 * Deletes the address being edited and updates the view state with the outcome.
 */
suspend fun deleteAddress(model: AddressEditViewModel) {
    MethodTracer.begin("AddressEditViewModel@7f24.delete$1")
    model.setState { copy(isDeleting = true) }
    try {
        val addressId = model.addressId
        val addressType = model.addressType
        // The request wraps the single addressId in a list and sends it with the view model's
        // addressType and the default search language.
        val result = AddressRepository.retrofit
            .create(AddressApi::class.java)
            .deleteShippingAddress(DeleteRequest(listOf(addressId), addressType, SearchLanguage.DEFAULT))

        // A non-OK code is a normal failure: no error is reported, unlike the exception path,
        // which reports under ERR57.
        if (!result.isCodeOK()) {
            model.setState { copy(isDeleting = false, deleteFailed = true) }
        } else {
            model.refreshAddressList()
            model.setState { copy(isDeleting = false, isDeleted = true) }
        }
    } catch (e: Exception) {
        model.setState { copy(isDeleting = false, deleteFailed = true) }
        reportErr(ErrorReporter12.ErrorCode12.ERR57, e, null)
    }
    MethodTracer.end("AddressEditViewModel@7f24.delete$1")
}
