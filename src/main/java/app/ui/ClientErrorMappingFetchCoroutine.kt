/*
 * Builds a client-error visual-expression request from the ErrorActionHandler's own product,
 * platform and error fields. It sends the request through an ErrorCodeApi created for the given
 * base URL and passes the response and body to the callback on the main dispatcher. Any throwable
 * from building, sending or casting is caught by runCatching and goes to callback.onError, also on
 * Dispatchers.Main.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor
import com.ss.android.ugc.aweme.pipo.errorsdk.api.ClientVisualExpressionRequest
import com.ss.android.ugc.aweme.pipo.errorsdk.api.ClientVisualExpressionResponse
import com.ss.android.ugc.aweme.pipo.errorsdk.api.ErrorCodeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ErrorActionHandler.triggerClientErrorMappingFetch(
    errorMappingBaseUrl: String,
    callback: ClientVeCallback,
    startTimeStamp: Long
) {
    runCatching {
        // sdkVersion becomes "0" when clientVeData or its version is null.
        val request = ClientVisualExpressionRequest(
            product = product,
            platform = platform,
            errorType = "ErrorType_CLIENT",
            errorCode = errorCode,
            errorMsg = errorMessage,
            sdkVersion = (this.clientVeData?.version ?: 0).toString()
        )
        val errorCodeApi = PipoServices.getSettingsService()
            .createBuilder(errorMappingBaseUrl)
            .apply { addNetworkMonitor(PipoNetworkMonitor()) }
            .build()
            .create(ErrorCodeApi::class.java)
        val response = errorCodeApi.requestClientVisualExpression(request)
        // A null or differently typed body makes this cast throw, which sends control to
        // onFailure.
        val body = response.body as ClientVisualExpressionResponse
        withContext(Dispatchers.Main) {
            // This call is inside runCatching, so an exception thrown by onClientVeResponse also
            // ends up in onError.
            callback.onClientVeResponse(response, body, this@triggerClientErrorMappingFetch, startTimeStamp)
        }
    }.onFailure { throwable ->
        withContext(Dispatchers.Main) {
            callback.onError(throwable, null, this@triggerClientErrorMappingFetch)
        }
    }
}
