/*
 * Reducer that copies the incoming BookingState with a new audit status. The status comes from the
 * view model's current booking response, or is 0 when the response or its event is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBBookingEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBBookingEventResponse;

public final class AuditStatusReducer extends LambdaBase implements Function1 {
    public final PcsCalendlyMeetingVm viewModel;

    public AuditStatusReducer(PcsCalendlyMeetingVm vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object value) {
        BookingState state = (BookingState) value;
        // The status is read from the view model's state, not from the reducer's argument, so it
        // reflects the response held at invoke time.
        SMBBookingEventResponse.ResponseData data = ((BookingState) viewModel.getState()).bookingEventResponse;
        SMBBookingEvent event;
        int auditStatus;
        if (data != null && (event = data.event) != null) {
            auditStatus = event.auditStatus;
        } else {
            auditStatus = 0;
        }
        // Mask 239 is 11101111 in binary, so bit 4, the fifth argument, is the one clear bit. Only
        // auditStatus replaces the stored value.
        return BookingState.copy(state, null, null, 0, 0, auditStatus, null, null, 239);
    }
}
