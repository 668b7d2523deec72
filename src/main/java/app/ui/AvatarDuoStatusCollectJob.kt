/*
 * Collects the avatar status flow, passes its first value to a waiting continuation, then cancels
 * the given scope to stop collecting.
 */
package app.ui

import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow

@JvmSuppressWildcards
internal class StatusCommand(
    private val statusV2: StateFlow<IMSocialAvatarStatus?>,
    private val continuation: CancellableContinuation<IMSocialAvatarStatus?>
) {
    suspend fun run(scope: CoroutineScope) {
        TraceLogger.collapseTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$1\$statusV2\$1\$1")

        try {
            statusV2.collect { value ->
                if (continuation.isActive) {
                    continuation.resume(value)
                }
                scope.cancel()
            }
        } finally {
            // Runs whether collect returns or throws on cancellation.
            TraceLogger.endTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$1\$statusV2\$1\$1")
        }
    }
}
