/*
 * Reducer that copies a BookingState with the booking event URL from the view model's current
 * response. The URL is null when no response is loaded.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.jvm.functions.Function1;

import webcast.api.smb.SMBBookingEventResponse;

public final class BookingUrlReducer extends LambdaBase implements Function1 {
    public final PcsCalendlyMeetingVm viewModel;

    public BookingUrlReducer(PcsCalendlyMeetingVm vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object value) {
        BookingState state = (BookingState) value;
        SMBBookingEventResponse.ResponseData data = ((BookingState) viewModel.getState()).bookingEventResponse;
        // Mask 253 clears only bit 1, so the second argument, the URL, is the one field replaced.
        return BookingState.copy(state, null, data != null ? data.bookingEventUrl : null, 0, 0, 0, null, null, 253);
    }
}
