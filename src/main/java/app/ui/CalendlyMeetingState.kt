/*
 * Immutable view state for the Calendly meeting view model. It holds the fetched booking event,
 * its URL, three integer statuses that start at DEFAULT_STATUS, the page status, the page source
 * type and the last error.
 */
package app.ui

import webcast.api.smb.SMBBookingEventResponse

data class CalendlyMeetingState(
    val bookingEventResponse: SMBBookingEventResponse.ResponseData? = null,
    val eventUrl: String? = null,
    val eventStatus: Int = DEFAULT_STATUS,
    val dmStatus: Int = DEFAULT_STATUS,
    val dmAuditStatus: Int = DEFAULT_STATUS,
    val pageStatus: ErrorInfo20 = ErrorInfo20.INIT,
    val pageType: BookingSourceType = BookingSourceType.UNKNOWN,
    val error: Throwable? = null
) : ViewState {
    /**
     * Replaces the data-class default, printing the name PcsCalendlyMeetingVmState instead of the
     * class name and listing all eight properties.
     */
    override fun toString(): String {
        return "PcsCalendlyMeetingVmState(bookingEventResponse=$bookingEventResponse, eventUrl=$eventUrl, " +
            "eventStatus=$eventStatus, dmStatus=$dmStatus, dmAuditStatus=$dmAuditStatus, " +
            "pageStatus=$pageStatus, pageType=$pageType, error=$error)"
    }

    companion object {
        /**
         * 0 is the starting value for eventStatus, dmStatus and dmAuditStatus.
         */
        const val DEFAULT_STATUS = 0
    }
}
