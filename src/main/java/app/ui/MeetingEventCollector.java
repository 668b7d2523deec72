/*
 * Collects Result2-wrapped values from a meeting data flow and maps each one onto the view model's
 * state and status. A success carries a pair of response data and a flag. The data is always
 * pushed into state, and the status is then chosen from the flag, whether a booking URL is present
 * and whether partial data is empty. A failure sets a failure status using the same partial-data
 * test.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.Pair;
import kotlin.Unit;

import webcast.api.smb.SMBBookingEventResponse;

public final class MeetingEventCollector<T> implements FlowCollector {
    public final PcsCalendlyMeetingVm vm;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MeetingEventCollector<T> collector = this;
        PcsCalendlyMeetingVm pcsCalendlyMeetingVm = collector.vm;
        Object unboxed = ((Result2) value).unbox();
        // Cases: flag false with no URL gives PARTIAL_LOADING; flag false with a URL leaves the
        // status unchanged; flag true with a URL gives SMB_API_SUCCESS.
        if (Result2.isSuccess(unboxed)) {
            Pair pair = (Pair) unboxed;
            boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
            SMBBookingEventResponse.ResponseData data = (SMBBookingEventResponse.ResponseData) pair.getFirst();
            pcsCalendlyMeetingVm.setState(new ResponseDataReducer(data));
            if (!booleanValue) {
                if ((data != null ? data.bookingEventUrl : null) == null) {
                    pcsCalendlyMeetingVm.setStatus(ErrorInfo20.PARTIAL_LOADING);
                }
            } else if ((data != null ? data.bookingEventUrl : null) != null) {
                pcsCalendlyMeetingVm.setStatus(ErrorInfo20.SMB_API_SUCCESS);
            } else if (StringUtils13.isEmpty(pcsCalendlyMeetingVm.getPartialData())) {
                pcsCalendlyMeetingVm.setStatus(ErrorInfo20.PARTIAL_FAILURE);
            } else {
                pcsCalendlyMeetingVm.setStatus(ErrorInfo20.FAILURE);
            }
        }
        if (Result2.exceptionOrNull(unboxed) != null) {
            if (StringUtils13.isEmpty(pcsCalendlyMeetingVm.getPartialData())) {
                pcsCalendlyMeetingVm.setStatus(ErrorInfo20.PARTIAL_FAILURE);
            } else {
                pcsCalendlyMeetingVm.setStatus(ErrorInfo20.FAILURE);
            }
        }
        return Unit.INSTANCE;
    }

    public MeetingEventCollector(PcsCalendlyMeetingVm pcsCalendlyMeetingVm) {
        this.vm = pcsCalendlyMeetingVm;
    }
}
