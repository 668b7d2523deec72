/*
 * Suspend extension that, inside one trace section, marks the view model's page as a scheduled
 * booking and then fetches the booking event for the view model's current event URL.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm

internal suspend fun PcsCalendlyBookingDetailAssem.handleCalendlyJsEvent() {
    // The begin and end calls use the same label, so together they bracket one trace section.
    TraceSection.begin("PcsCalendlyBookingDetailAssem@d76d.handleCalendlyJsEvent\$1")
    vm.updatePageType(BookingSourceType.SCHEDULED)
    val meetingVm: PcsCalendlyMeetingVm = vm
    meetingVm.fetchBookingEvent(vm.currentEventUrl(), 2, null, false)
    TraceSection.end("PcsCalendlyBookingDetailAssem@d76d.handleCalendlyJsEvent\$1")
}
