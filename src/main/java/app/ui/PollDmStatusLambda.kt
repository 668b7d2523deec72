/*
 * Makes a single booking-event fetch for the view model's current room and returns the response
 * data. On failure it logs the error message and returns null, all inside a trace section that
 * closes even if the fetch throws.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm
import kotlinx.coroutines.CoroutineScope
import webcast.api.smb.SMBBookingEventResponse

internal class PollDmStatusLambda(
    private val vm: PcsCalendlyMeetingVm,
    private val eventId: Long,
    private val tag: String,
    private val requestTime: Long,
) {
    suspend operator fun invoke(cs: CoroutineScope): SMBBookingEventResponse.ResponseData? {
        TraceSection.begin("PcsCalendlyMeetingVm@2176.pollDMStatus\$statusResponse\$1")
        return try {
            val result = vm.repository.getApiFetchResult(
                eventId,
                requestTime,
                vm.getRoomId(),
                tag
            )
            // Turning a failure into null means callers cannot tell a failed fetch from a
            // successful one that had no data.
            val e = result.exceptionOrNull()
            if (e != null) {
                // The log tag is the runtime class name of the scope passed in, not of this class.
                Logger20.info(
                    cs::class.simpleName,
                    StringBuilderUtils.release(
                        StringBuilderUtils.newStringBuilder().append("/webcast/smb/booking/event failed: ")
                            .append(e.message)
                    )
                )
                null
            } else {
                result.getOrNull()
            }
        } finally {
            TraceSection.end("PcsCalendlyMeetingVm@2176.pollDMStatus\$statusResponse\$1")
        }
    }
}
