/*
 * Reducer that sets event status and DM status from the values captured at construction. Either
 * one passed as null takes the view model's current value instead.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.jvm.functions.Function1;

public final class EventStatusUpdateReducer extends LambdaBase implements Function1 {
    public final Integer eventStatus;
    public final PcsCalendlyMeetingVm viewModel;
    public final Integer dmStatus;

    public EventStatusUpdateReducer(Integer eventStatus, PcsCalendlyMeetingVm vm, Integer dmStatus) {
        super(1);
        this.eventStatus = eventStatus;
        this.viewModel = vm;
        this.dmStatus = dmStatus;
    }

    @Override
    public final Object invoke(Object value) {
        BookingState state = (BookingState) value;
        Integer eventStatusValue = eventStatus;
        // For example, a null eventStatus with dmStatus 2 keeps the view model's event status and
        // sets dmStatus to 2. The fallback reads the view model, not the argument state.
        int newEventStatus = eventStatusValue != null ? eventStatusValue.intValue() : ((BookingState) viewModel.getState()).eventStatus;
        // Mask 243 is 11110011 in binary, so bits 2 and 3, the event and DM status arguments, are
        // the two fields replaced.
        Integer dmStatusValue = dmStatus;
        // bits set in the mask keep the state's current values
        return BookingState.copy(state, null, null, newEventStatus, dmStatusValue != null ? dmStatusValue.intValue() : ((BookingState) viewModel.getState()).dmStatus, 0, null, null, 243);
    }
}
