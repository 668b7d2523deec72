/*
 * Suspends until the current user's avatar bitmap is available and returns it between trace
 * markers, resuming with null when the account service has no current user.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CurrentUserAvatarContinuation(private val handler: EffectReadyMessageHandler) {

    suspend fun run(): Any? {
        TraceLogger.begin("EffectReadyMessageHandler@492e.loadCurrentUserAvatarAndSendToEffect\$1\$bitmap\$1")
        val result = suspendCancellableCoroutine<Any?> { cont ->
            val user = ServiceLocator30.INSTANCE.accountService.getCurrentUser()
            if (user == null) {
                cont.resume(null)
            } else {
                // The consumer receives the continuation, so it must resume it, or run stays
                // suspended.
                ImageLoader7.loadBitmap(user.avatarThumb, 0, 0, BitmapResumeConsumer(cont))
            }
        }
        TraceLogger.end("EffectReadyMessageHandler@492e.loadCurrentUserAvatarAndSendToEffect\$1\$bitmap\$1")
        return result
    }
}
