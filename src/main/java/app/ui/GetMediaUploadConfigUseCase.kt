/*
 * Requests the media upload configs from the server and writes each returned config into the
 * shared key-value cache. fetchFromRemote builds the request, sends it over the client session and
 * wraps the config list in a Result. fetchAndCache calls it and, on success, stores each config as
 * JSON under the cache key for its type.
 */
package app.ui

import com.bytedance.im.core.proto.MediaUploadConfig
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.concurrent.CancellationException

class GetMediaUploadConfigUseCase(
    private val client: SugarContext,
    private val cache: MediaUploadConfigCache
) {
    private val type = CommandType.GET_MEDIA_UPLOAD_CONFIG.value
    private val logger = client.logger

    suspend fun fetchFromRemote(): Result<List<MediaUploadConfig>> {
        logger.d("GetMediaUploadConfigUseCase", "fetchFromRemote")
        val requestBody = RequestBodyBuilder(
            media_upload_config_request_body = GetMediaUploadConfigRequestBodyBuilder().build()
        ).build()
        val encodedRequest = RequestFactory.create(
            0,
            type,
            requestBody,
            client.deviceInfo,
            client.config.configBundle,
            null
        )
        try {
            val response = client.session.send(FetchRequest(request = encodedRequest))
            // A response with no body or no config list counts as success with an empty list, not
            // as a failure.
            return Result.success(response.response.body?.media_upload_config_response_body?.configs ?: emptyList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: ImResponseException) {
            logger.d("GetMediaUploadConfigUseCase", "fetchFromRemote fetcher exception $e")
            return Result.failure(e)
        } catch (e: Exception) {
            // Unlike response errors, these are also reported through the device event error
            // channel.
            logger.d("GetMediaUploadConfigUseCase", "fetchFromRemote exception $e")
            client.deviceInfo.event.error("GetMediaUploadConfigUseCase", e)
            return Result.failure(e)
        }
    }

    suspend fun fetchAndCache(): Result<List<MediaUploadConfig>> {
        val result = fetchFromRemote()
        // Only a success writes to the cache. Configs that share a type map to the same key, so
        // the last one in the list wins.
        result.getOrNull()?.forEach { config ->
            logger.d("GetMediaUploadConfigUseCase", "cache config $config")
            val key = cache.cacheKey(config.type.value)
            cache.store.putString(key, GsonProtectorUtils.toJson(GsonHolder.gson, config))
        }
        return result
    }
}
