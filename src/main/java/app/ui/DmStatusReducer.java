/*
 * Reducer that copies the incoming BookingState with the DM status taken from the view model's
 * current booking response. It falls back to 0 when the response or its event is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBBookingEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBBookingEventResponse;

public final class DmStatusReducer extends LambdaBase implements Function1 {
    public final PcsCalendlyMeetingVm viewModel;

    public DmStatusReducer(PcsCalendlyMeetingVm vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object value) {
        BookingState state = (BookingState) value;
        // The view model's state is read, not the argument, so the value reflects the response
        // held when invoke runs.
        SMBBookingEventResponse.ResponseData data = ((BookingState) viewModel.getState()).bookingEventResponse;
        SMBBookingEvent event;
        int dmStatus;
        if (data != null && (event = data.event) != null) {
            dmStatus = event.dmStatus;
        } else {
            dmStatus = 0;
        }
        // Mask 247 is 11110111 in binary, so bit 3, the fourth argument, is clear. Only dmStatus
        // replaces the stored value.
        return BookingState.copy(state, null, null, 0, dmStatus, 0, null, null, 247);
    }
}
