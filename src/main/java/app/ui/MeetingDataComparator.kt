/*
 * Equality test for dropping repeated results: two results are equal when their booking keys
 * match. A failure or null data passes null to bookingKey.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm
import webcast.api.smb.SMBBookingEventResponse

internal class MeetingDataComparator(
    private val vm: PcsCalendlyMeetingVm,
) : (Result<Pair<SMBBookingEventResponse.ResponseData?, Boolean>>, Result<Pair<SMBBookingEventResponse.ResponseData?, Boolean>>) -> Boolean {
    override fun invoke(
        result1: Result<Pair<SMBBookingEventResponse.ResponseData?, Boolean>>,
        result2: Result<Pair<SMBBookingEventResponse.ResponseData?, Boolean>>,
    ): Boolean =
        PcsCalendlyMeetingVm.bookingKey(result1.getOrNull()?.first) ==
                PcsCalendlyMeetingVm.bookingKey(result2.getOrNull()?.first)
}
