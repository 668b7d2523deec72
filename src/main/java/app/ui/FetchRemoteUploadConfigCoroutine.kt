package app.ui

import com.bytedance.im.core.proto.MediaUploadConfig

/**
 * Fetches the media upload configs from the server and hands them to [onSuccess].
 * [onFailure] runs when the fetch fails, yields no configs, or no [onSuccess] is given.
 */
suspend fun DefaultUploaderAbility.fetchRemoteUploadConfigTask(
    onSuccess: ((List<MediaUploadConfig>) -> Unit)?,
    onFailure: (() -> Unit)?
) {
    TraceLogger.begin("DefaultUploaderAbility@2148.fetchRemoteUploadConfig\$1")
    // getOrNull turns a failed fetch into null. A missing onSuccess also yields null from the let,
    // so onFailure runs in both cases.
    getMediaUploadConfigUseCase.fetchFromRemote()
        .getOrNull()
        ?.let { configs -> onSuccess?.invoke(configs) }
        ?: onFailure?.invoke()
    TraceLogger.end("DefaultUploaderAbility@2148.fetchRemoteUploadConfig\$1")
}
