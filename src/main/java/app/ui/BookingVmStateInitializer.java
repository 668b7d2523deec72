/*
 * A two-argument callback that, when it gets a non-null value, applies four state reducers in turn
 * to the assem's meeting view model: event status, booking URL, DM status and audit status. The
 * receiver is ignored, and a null value changes nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.viewmodel.PcsCalendlyMeetingVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingVmStateInitializer extends LambdaBase implements Function2 {
    public final PcsCalendlyBookingDetailAssem assem;

    public BookingVmStateInitializer(PcsCalendlyBookingDetailAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        if (value != null) {
            // The view model is fetched again before each reducer, and each reducer is built with
            // the same view model it is applied to, so the four updates run in this fixed order.
            PcsCalendlyMeetingVm eventStatusVm = assem.getVm6();
            eventStatusVm.setState(new EventStatusReducer(eventStatusVm));
            PcsCalendlyMeetingVm bookingUrlVm = assem.getVm6();
            bookingUrlVm.setState(new BookingUrlReducer(bookingUrlVm));
            PcsCalendlyMeetingVm dmStatusVm = assem.getVm6();
            dmStatusVm.setState(new DmStatusReducer(dmStatusVm));
            PcsCalendlyMeetingVm auditStatusVm = assem.getVm6();
            auditStatusVm.setState(new AuditStatusReducer(auditStatusVm));
        }

        return Unit.INSTANCE;
    }
}
