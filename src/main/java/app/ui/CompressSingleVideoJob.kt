/*
 * Turns the callback-driven sendMedia video compression into a suspend call that waits for its
 * success or failure callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.service.TemplateMediaServiceImpl
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun compressSingleVideoJob(
    service: TemplateMediaServiceImpl,
    context: Context,
    inputPath: String,
    outputPath: String,
    configKey: String,
    configValue: Int
): Any? = suspendCoroutine { continuation ->
    service.sendMedia(context, inputPath, outputPath, MediaType.VIDEO, CompressVideoConfig(configKey, intArrayOf(0), intArrayOf(configValue), object : Callback {
        override fun onFailed(message: String) {
            // A failure reaches the caller as a thrown RuntimeException that carries the callback
            // message.
            continuation.resumeWithException(RuntimeException(message))
        }

        // Progress updates are ignored.
        override fun onProgress(progress: Float) {
        }

        override fun onSuccess(vararg result: String) {
            // Only the first result string is returned, or null when none is passed.
            continuation.resume(result.firstOrNull())
        }
    }))
}
