/*
 * Sends one report-photo-added request for the session's conversation inside a trace span and
 * returns its response, or null when the request throws.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.sticker.api.model.AvatarDuoReportAddPhotoRequest

@JvmSuppressWildcards
internal class ReportPhotoCallable(
    private val session: AvatarDuoRepositorySession
) {
    suspend fun call(): BaseResponse? {
        TraceLogger.collapseTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$callable\$1")

        val result = try {
            session.repository.reportAvatarDuoPhoto(AvatarDuoReportAddPhotoRequest(session.conversationId))
        } catch (e: Exception) {
            // Message is built but not emitted.
            "Report photo added api failed, convId: ${session.conversationId}"
            // Every Exception becomes null, so this call does not throw to its caller and the
            // trace span below still ends.
            null
        }

        TraceLogger.endTraceToDuration("AvatarDuoRepository@b721.reportPhotoAdded\$callable\$1")
        return result
    }
}
