/*
 * Fetches candidate-input options for an address and publishes the outcome into the associate view
 * model's state, wrapped in a trace section. The request carries the model's current session key,
 * and the response's session key then replaces it for the next call. A non-OK code or any thrown
 * error sets requestFailed instead.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputRequest

class CandInputOptionsContinuation(
    val address: Address,
    val model: AddressAssociateViewModel
) {
    suspend fun invokeSuspend() {
        TraceHelper.beginSection("AddressAssociateViewModel@9920.getCandInputOptionsReal\$3")
        try {
            val candInputRequest = CandInputRequest(
                "address",
                address,
                0,
                model.sessionKey,
                "address",
                SearchLanguage,
                null,
                null,
                null
            )
            val response = AddressApi.fetchCandInputOptions(candInputRequest)
            if (response.isCodeOK()) {
                val options = response.data
                // This is assigned even when it is null, so a response without data clears the
                // stored session key.
                model.sessionKey = options?.sessionKey
                // Null data or a null option list counts as 0, which makes showEmpty true, while
                // for example 3 options make it false.
                val size = options?.candInputOptions?.size ?: 0
                if (size > 0) {
                    model.setState { copy(candInputResponse = response, showEmpty = false) }
                } else {
                    model.setState { copy(candInputResponse = response, showEmpty = true) }
                }
            } else {
                model.setState { copy(requestFailed = true) }
            }
        } catch (e: Throwable) {
            model.setState { copy(requestFailed = true) }
            ErrorReporter.report(ErrorCode.ERR20003, e, null)
        }
        // This runs on every path, because the catch handles all throwables.
        TraceHelper.endSection("AddressAssociateViewModel@9920.getCandInputOptionsReal\$3")
    }
}
