package app.ui

import com.ss.bduploader.BDImageXInfo
import kotlinx.coroutines.launch

/**
 * Fetches the upload config again and rebuilds the uploader with the new image auth config;
 * reports the original upload error if no image config is returned.
 */
private fun fetchUploadConfig(task: IMPhotoUploadTask, info: BDImageXInfo) {
    task.launch {
        val result = GetMediaUploadConfigUseCase(task.client, task.cache).fetchAndCache()
        // Only the first image config is used; other types in the result are ignored.
        val config = result.getOrNull()?.firstOrNull { it.type == MediaType.IMG }
        if (config != null) {
            val authConfig = config.map()
            // The old uploader is closed before the auth config is swapped, and the listener is
            // set again on the new instance.
            task.uploader?.close()
            task.authConfig = authConfig
            task.initUploader()
            task.uploader?.setListener(
                ImageXUploadListener(task)
            )
            return@launch
        }
        // The original upload error code is kept; the message falls back when the error message is
        // null.
        task.onError(
            info.mErrorCode.toInt(),
            UploadError(
                msg = info.mErrorMsg ?: "token is expired, retry fetch failed",
            )
        )
    }
}
