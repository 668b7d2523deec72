/*
 * Fetches the scene image list from the network and maps every outcome to one of four results:
 * success with items, empty, server error or failure. Each stage is reported to the monitor with a
 * numeric code: 2 when the request starts and 3 on any error. Exceptions are caught and turned
 * into failures rather than thrown to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcSceneImgList

class RemoteResourceSource(monitor: ResourceMonitorImpl) : ResourceSource {
    val loadState: ResourceMonitor = monitor

    override suspend fun fetchResources(): EcResourceResponse {
        return try {
            loadState.onFetchFinished(2, 0, 0, null)
            val response = ResourceNetworkImpl.instance.getPreImages()
            if (response.isSuccess()) {
                // Unchecked cast; the success value is taken to be an API response wrapping the
                // scene list.
                val apiResponse = response.value as Response<EcSceneImgList>
                // A transport success can still carry a non-OK business code, which becomes a
                // server error with that code and message.
                if (!apiResponse.isCodeOK()) {
                    loadState.onFetchFinished(3, 0, apiResponse.code, apiResponse.message)
                    EcResourceServerError(apiResponse.code, apiResponse.message)
                } else {
                    // Missing data and an empty list both give the empty result, not success.
                    val items = apiResponse.data?.sceneImgList ?: emptyList()
                    if (items.isEmpty()) {
                        EcResourceEmpty("no prefetch images on the server")
                    } else {
                        EcResourceSuccess(items)
                    }
                }
            } else {
                val error = response.error
                loadState.onFetchFinished(
                    3,
                    0,
                    error.code,
                    error.message,
                )
                EcResourceFailure(response.error.code, response.error.message)
            }
        } catch (exception: Exception) {
            // Prefers the error body of a wrapped HttpStatusException and falls back to the
            // exception's own message, which may be null.
            val errorMessage = exception.cause.let { (it as? HttpStatusException)?.getErrorResponse() }
                ?: exception.message
            loadState.onFetchFinished(3, 0, ErrorCodeMapper.getErrorCode(exception), errorMessage)
            EcResourceFailure(ErrorCodeMapper.getErrorCode(exception), errorMessage)
        }
    }
}
