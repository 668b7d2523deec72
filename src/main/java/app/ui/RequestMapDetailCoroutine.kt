/*
 * Fetches the shipping address map detail and turns the response into view model state. The
 * request combines the scene, the address or candidate address, and the line fields, and goes to
 * the address API. On success, the returned address and input items are stored and each item
 * becomes a published field. Loading is cleared on every outcome. Errors mark the state as failed,
 * and cancellation is rethrown. District state is refreshed afterwards when requested, even if the
 * request failed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressCandidateParam
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressSearchParam
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressMapRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun AddressMapDetailViewModel.requestMapDetailCoroutine(scene: Int?, shouldUpdateDistricts: Boolean?, isDefault: Boolean) {
    setState { copy(isLoading = true) }
    try {
        val effectiveScene = scene ?: enterParams?.scene ?: 0
        // source type 4 requests with the candidate address from the enter params
        val candidateAddress = when (sourceType) {
            4 -> enterParams?.candidateAddress
            else -> address
        }
        // For source type 4, both lines are sent as null, so the request relies on the candidate
        // address.
        val param = AddressCandidateParam(
                sourceType, line2.takeIf { sourceType != 4 }, line1.takeIf { sourceType != 4 }
        )
        val request = ShippingAddressMapRequest(
                effectiveScene,
                candidateAddress,
                param,
                AddressSearchParam("address"),
                SearchLanguage.value
        )
        val response = AddressRepository.api.create(AddressApi::class.java).getShippingAddressMap(request)
        // A non-OK code is handled the same way as missing data and ends in the failed state.
        val data = if (response.isCodeOK) response.data else null

        if (data != null) {
            val lineFields = mutableListOf<AddressFieldState>()
            data.address?.let { this.address = it }
            this.inputItemData = data.inputItemData
            this.inputItemData?.inputItems?.forEach {
                // A field is flagged when any of its rules has an error but no regex. Null rules
                // mean the field is not flagged.
                val hasErrorRule = it.rules?.any { rule -> rule.error != null && rule.regex == null } ?: false
                val field = AddressFieldState(it, hasErrorRule)
                addField(field)
                lineFields.add(field)
            }

            setState { copy(isLoading = false, isFetched = true, showMap = true, lineFields = lineFields, isShowDistricts = isDefault) }
        } else { // error
            setState { copy(isLoading = false, isFailed = true) }
        }
    } catch (e: CancellationException) {
        setState { copy(isLoading = false) }
        throw e
    } catch (e: Exception) {
        setState { copy(isLoading = false, isFailed = true) }
        ErrorReporter.report(ErrorDescriptor.ERR20004, e, null)
    }

    if (shouldUpdateDistricts == true) {
        updateDistrictState(address?.districts.orEmpty().isNotEmpty())
    }
}
