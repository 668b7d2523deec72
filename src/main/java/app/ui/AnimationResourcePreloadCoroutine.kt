/*
 * Prefetches an expression item's animation url into the disk cache inside a cancellable
 * suspension, wrapped in begin and end trace markers. It returns null on success and throws
 * PreloadException on any failure.
 */
package app.ui

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun preloadAnimationResource(item: ExpressionItem): Any? {
    TraceLogger.begin("SocialAvatarPreloadHandler@4de5.preloadSocialAvatarResponse$1$2\$deferredAnimationJob$1")
    val result = suspendCancellableCoroutine<Any?> { coroutine ->
        val bitmap = item.animationUrl
        try {
            val bitmap2 = bitmap
            val imageRequest = PrefetchImageRequest.fromUrl(bitmap2)
            // The continuation resumes with null as soon as this call returns without throwing.
            DraweeControllerFactory.getInstance()
                .prefetchToDiskCache(imageRequest, null)
            coroutine.resume(null)
        } catch (exception: Exception) {
            // A null exception message falls back to a built message that names the url, e.g.
            // "Preload animation bitmap <url> fails".
            coroutine.resumeWithException(
                PreloadException(
                    exception.message
                        ?: StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("Preload animation bitmap ").append(
                                bitmap
                            ).append(" fails")
                        )
                )
            )
        }
    }

    TraceLogger.end("SocialAvatarPreloadHandler@4de5.preloadSocialAvatarResponse$1$2\$deferredAnimationJob$1")
    return result
}
