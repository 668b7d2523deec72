/*
 * Reports that a photo was added, with retries. It first suspends until StatusCommand, launched in
 * the session scope, hands back the first avatar status, and stops without reporting if that
 * status shows a missing selfie. Otherwise a null response or a nonzero status code counts as
 * failure and triggers a retry after 500 ms, and the trace span ends on every return path.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmSuppressWildcards
internal class RetryCommand(
    private val callable: suspend () -> BaseResponse?,
    private val session: AvatarDuoRepositorySession
) {
    suspend fun run() {
        TraceLogger.collapseTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$1")

        val avatarStatus = IMStickerApi.instance().imSocialAvatarService.getAvatarStatus(null, false)
        // The continuation is resumed from inside StatusCommand's collector, so this line waits
        // for the flow's first value.
        val status = suspendCancellableCoroutine<IMSocialAvatarStatus?> { continuation ->
            session.scope.launch {
                StatusCommand(avatarStatus, continuation).run(this)
            }
        }
        if (status is AvatarStatusWithStickers && status.taskDetails.missingSelfie) {
            TraceLogger.endTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$1")
            return
        }

        var retryCount = 0
        var response: BaseResponse? = callable()

        while (response == null || response.status_code != 0) {
            delay(500)
            // Messages are built but not emitted.
            "Retry report photo added, convId: ${session.conversationId}"
            // At most three calls happen in total: after the first failure the count is 1, after
            // the second it is 2, and after the third it is 3, so the method returns without a
            // fourth call.
            if (++retryCount >= 3) {
                "Max retry count exceed for report photo added api, convId: ${session.conversationId}"
                TraceLogger.endTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$1")
                return
            }
            response = callable()
        }

        "Success report photo added, convId: ${session.conversationId}"
        TraceLogger.endTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$1")
    }
}
