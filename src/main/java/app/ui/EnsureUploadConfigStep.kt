/*
 * Makes sure a current upload config for one upload type is in place before the publish pipeline
 * goes on. It reads the cached config for that type and treats one that is near expiry as missing.
 * A usable config is copied into the request's upload parameters, and the next step then runs
 * right away. Otherwise it launches a fetch on the sync client's scope, which also refreshes the
 * cache. The chain then continues inside that coroutine once a config of the matching type comes
 * back. If no config is returned or there is no scope, onFailure receives the message.
 */
package app.ui

import com.bytedance.im.core.proto.MediaUploadConfig
import kotlinx.coroutines.launch

/**
 * Pipeline step that ensures a valid, non-near-expiry upload config exists before the
 * media is sent. The cache is keyed by upload type so each send type tracks its own config.
 */
class EnsureUploadConfigStep(
    private val client: SugarContext,
    /** Upload type whose config this step validates (matched against [MediaUploadConfig.type]). */
    private val type: Int,
    private val cache: MediaUploadConfigCache,
    private val onProgress: ((String) -> Unit)? = null,
    private val onFailure: ((ChatMessage) -> Unit)? = null,
) : AbstractPublishStep() {

    /**
     * Image parameters (SendContext) get the mapped image auth, and audio parameters get an
     * AudioAuthConfig built field by field; any other parameter type is left unchanged.
     */
    private fun updateMediaUploadConfig(state: MediaState.RequestState, config: MediaUploadConfig) {
        val uploadParams = state.uploadParams
        // 更新图片上传参数
        if (uploadParams is SendContext) {
            uploadParams.imageAuth = config.map()
        }
        // 更新音频上传参数
        if (uploadParams is IMAudioUploadParams) {
            // The expiry and current times are converted to strings because the token stores them
            // in that form.
            uploadParams.config = AudioAuthConfig(
                resourceSpace = config.resource_space,
                host = config.host,
                auth = MediaAuthToken(
                    accessKey = config.access_key,
                    sessionToken = config.session_token,
                    secretKey = config.secret_access_key,
                    expired_time = config.expiry_time.toString(),
                    current_time = config.current_time.toString()
                )
            )
        }
    }

    /**
     * A missing map entry gives null, which is not true, so the step is skipped unless the flag is
     * on and entry 2005 is explicitly true.
     */
    override fun shouldExecute(params: SinglePipelineParams): Boolean {
        return client.config.configBundle.uploadSettings.ensureUploadConfigEnabled &&
            params.msgSource[2005] == true
    }

    override suspend fun execute(state: MediaState) {
        client.logger.d(TAG, "execute EnsureUploadConfigStep for type $type")
        // Upload parameters can only be patched on a RequestState, so any other state aborts the
        // pipeline with an exception.
        if (state !is MediaState.RequestState) {
            throw PipelineException("invalid media intermediates, ABORT")
        }
        // takeIf turns a near-expiry cached config into null, so a stale entry takes the same
        // fetch path as an absent one.
        val cachedConfig = cache.getUploadConfig(type)?.takeIf {
            !MediaUploadConfigExpiryChecker.isNearExpiry(it)
        }
        if (cachedConfig != null && !MediaUploadConfigExpiryChecker.isNearExpiry(cachedConfig)) {
            updateMediaUploadConfig(state, cachedConfig)
            // On the cached path, the next step runs in the caller's coroutine before execute
            // returns.
            next?.execute(state)
            return
        } else {
            client.logger.d(TAG, "upload config not found or about to expire, fetch remote")
            onProgress?.invoke(
                "fetching from network: uploadConfig exist = ${cachedConfig != null}, " +
                    "expired = ${cachedConfig?.let { MediaUploadConfigExpiryChecker.isNearExpiry(it) }}",
            )
            try {
                val scope = client.syncClient.scope
                if (scope != null) {
                    // The launched coroutine runs on its own, so execute returns right after
                    // launching it, and the rest of the pipeline runs or fails inside it.
                    scope.launch {
                        val fetchResult = GetMediaUploadConfigUseCase(client, cache).fetchAndCache()
                        // A missing config, or no next step to run, ends in the failure path
                        fetchResult.getOrNull()?.firstOrNull { it.type.value == type }?.let { config ->
                            val expired = System.currentTimeMillis() > config.expiry_time.toLong()
                            // The expired flag is only reported through onProgress; a config is
                            // applied and the chain continues whatever its value.
                            onProgress?.invoke("fetch completed. check expired = $expired")
                            updateMediaUploadConfig(state, config)
                            next?.execute(state)
                        } ?: run {
                            // onFailure fires only when the state carries a message; without one,
                            // the failure is only logged.
                            state.message?.let { onFailure?.invoke(it) }
                            client.logger.d(TAG, "upload config not found after fetch")
                        }
                    }
                } else {
                    state.message?.let { onFailure?.invoke(it) }
                    client.logger.e(TAG, "no active session, cannot fetch upload config", null)
                }
                return
            } catch (e: Exception) {
                // When an exception is caught here, execute returns normally without running the
                // next step, after passing the message to onFailure.
                state.message?.let { onFailure?.invoke(it) }
                client.logger.e(TAG, "fetch upload config failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "im-media-sending-step"
    }
}
