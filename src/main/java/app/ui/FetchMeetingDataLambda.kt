/*
 * Fetches booking event data for one booking. It looks up PcsApi from ServiceLocator and forwards
 * the four constructor values unchanged. It keeps only the response's data, both in responseHolder
 * and in the returned Result. Failures are logged and returned as Result.failure instead of being
 * thrown.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import kotlinx.coroutines.CoroutineScope
import webcast.api.smb.SMBBookingEventResponse

/**
 * Loads the booking event data, keeps it in [responseHolder] and returns it as a [Result].
 */
class FetchMeetingDataLambda(
    private val responseHolder: ValueBox<SMBBookingEventResponse.ResponseData?>,
    private val calendlyBookingId: String,
    private val calendlyBookingStartAt: Long,
    private val fieldHostDmInfoId: String,
    private val fieldHostDmInfoIdVersion: Long
) : suspend (CoroutineScope) -> Result<SMBBookingEventResponse.ResponseData?> {
    
    override suspend fun invoke(
        scope: CoroutineScope
    ): Result<SMBBookingEventResponse.ResponseData?> {
        TraceLogger.begin("PcsCalendlyMeetingRepository@3104.fetchMeetingDataServer$2")
        val result = try {
            val pcsApi = ServiceLocator.get(PcsApi::class.java)
            // Only the data field of the response is kept; the rest of the wrapper is dropped.
            responseHolder.element = pcsApi.getCalendlyBookingInfo(
                calendlyBookingId,
                calendlyBookingStartAt,
                fieldHostDmInfoId,
                fieldHostDmInfoIdVersion
            ).data
            // This reads the holder right after writing it, so the Result and the holder carry the
            // same value, which can be null when the response has no data.
            Result.success(responseHolder.element)
        } catch (e: Exception) {
            Logger.error(scope::class.simpleName, 
                "/webcast/smb/booking/event failed: ${e.message}")
            // On failure the holder is left untouched, unlike EventStatusUpdateLambda, so any
            // value from an earlier call stays in it.
            Result.failure(e)
        }
        TraceLogger.end("PcsCalendlyMeetingRepository@3104.fetchMeetingDataServer$2")
        // The result is returned only after the trace section closes, so both paths end the trace.
        return result
    }
}
