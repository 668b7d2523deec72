/*
 * Fetches media status info for a list of media keys over the client's session. The keys are
 * wrapped in a GetMediaStatusRequestBody, then in a RequestBody, which RequestFactory8 turns into
 * a GET_MEDIA_STATUS request. The session sends that request, and the results map is returned as
 * Result.success. Failures come back as Result.failure; generic exceptions are also reported to
 * the environment's event reporter, and cancellation is rethrown.
 */
package app.ui

import com.bytedance.im.core.proto.GetMediaStatusRequestBody
import com.bytedance.im.core.proto.GetMediaStatusResponseBody
import com.bytedance.im.core.proto.RequestBody
import java.util.concurrent.CancellationException

class GetMediaStatusUseCase(private val client: SugarContext) {
    private val commandTypeValue = CommandType3.GET_MEDIA_STATUS.value
    private val logger = client.logger

    suspend fun fetchFromRemote(mediaKeys: List<GetMediaStatusRequestBody.MediaKey>): Result<Map<String, GetMediaStatusResponseBody.MediaStatusInfo>> {
        logger.log(
            "GetMediaStatusUseCase",
            "fetchFromRemote"
        )

        val getMediaStatusRequestBody = GetMediaStatusRequestBody.Builder()
            .media_keys(mediaKeys)
            .build()

        val requestBody = RequestBody.Builder()
            .media_status_body(getMediaStatusRequestBody)
            .build()

        val request = RequestFactory8.create(
            0,
            commandTypeValue,
            requestBody,
            client.environment,
            client.config.platformConfig,
            null
        )

        return try {
            val transport = client.getSession()
            val networkRequest = ImNetworkRequest(request)

            val response = transport.send(networkRequest)

            val result: Map<String, GetMediaStatusResponseBody.MediaStatusInfo> =
                response.response.body?.media_status_response_body?.results ?: emptyMap()
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ImResponseException) {
            logger.log(
                "GetMediaStatusUseCase",
                "fetchFromRemote remote fetcher exception $e"
            )
            Result.failure(e)
        } catch (e: Exception) {
            logger.log(
                "GetMediaStatusUseCase",
                "fetchFromRemote exception $e"
            )
            client.environment.event.report(
                "GetMediaStatusUseCase",
                e
            )
            Result.failure(e)
        }
    }
}
