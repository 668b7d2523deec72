/*
 * Sends one booking status update through a PcsApi that it looks up from ServiceLocator on each
 * call, and stores the response in the holder. It returns Unit, so the caller must read
 * responseHolder after invoke completes.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import kotlinx.coroutines.CoroutineScope
import webcast.api.smb.SMBBookingEventStatusUpdateRequest
import webcast.api.smb.SMBBookingEventStatusUpdateResponse

/**
 * Sends the booking status update and keeps the response in [responseHolder], or null on failure.
 */
class EventStatusUpdateLambda(
    private val responseHolder: ValueBox<ExtraBaseResponse<SMBBookingEventStatusUpdateResponse>?>,
    private val request: SMBBookingEventStatusUpdateRequest
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PcsCalendlyMeetingVm@2176.requestEventStatusUpdate$2")
        try {
            // The lookup is inside the try, so a failed lookup is logged and handled like a failed
            // request.
            val pcsApi = ServiceLocator.get(PcsApi::class.java)
            responseHolder.element = pcsApi.updateCalendlyDmConfirmStatus(request)
        } catch (e: Exception) {
            // The log tag is the runtime class name of the scope argument.
            Logger.error(scope::class.simpleName, 
                "/webcast/smb/booking/status_update failed: ${e.message}")
            // Clearing the holder stops a response left from an earlier call from looking like
            // this call's result.
            responseHolder.element = null
        }
        // Every exception is caught, so this end call runs on both the success path and the
        // failure path.
        TraceLogger.end("PcsCalendlyMeetingVm@2176.requestEventStatusUpdate$2")
    }
}
