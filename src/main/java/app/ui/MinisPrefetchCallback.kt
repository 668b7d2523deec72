/*
 * Turns each network callback into one handler call that receives a MinisPrefetchResponse, whether
 * the request fails, succeeds or returns an error status.
 */
package app.ui

class MinisPrefetchCallback(private val handler: (response: MinisPrefetchResponse) -> Unit) :
    ErrorCallback {
    override fun onFailure(call: ApiCall, e: Throwable) {
        handler(MinisPrefetchResponse(error = e))
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        // Computed before the branch but used only as the failure message; a null body becomes
        // "Unknown error".
        val responseBody = response.body?.toString()
        if (response.isSuccessful()) {
            // The body is cast to Map, so a non-null body of any other type throws
            // ClassCastException here and never reaches the handler.
            handler(
                MinisPrefetchResponse(
                    data = response.body as Map<*, *>?,
                    headers = ParamMapConverter.toParamMap(response.result.headers),
                    httpStatusCode = response.result.code
                )
            )
        } else {
            handler(
                MinisPrefetchResponse(
                    data = null,
                    headers = ParamMapConverter.toParamMap(response.result.headers),
                    httpStatusCode = response.result.code,
                    errorMsg = responseBody ?: "Unknown error"
                )
            )
        }
    }
}
