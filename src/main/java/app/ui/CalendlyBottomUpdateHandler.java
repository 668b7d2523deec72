/*
 * Four-argument callback that ignores its first argument. It unboxes the other three Numbers to
 * ints and passes them as event status, DM status and DM audit status to the bottom assem's
 * refreshButton.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingBottomAssem;

import kotlin.Unit;

public final class CalendlyBottomUpdateHandler extends LambdaBase implements QuadFunction {
    public final PcsCalendlyBookingBottomAssem bottomAssem;

    public CalendlyBottomUpdateHandler(PcsCalendlyBookingBottomAssem assem) {
        super(4);
        this.bottomAssem = assem;
    }

    @Override
    public final Object invoke(Object unused, Object eventStatusValue, Object dmStatusValue, Object dmAuditStatusValue) {
        // A non-Number argument throws ClassCastException, and a null one throws
        // NullPointerException on intValue.
        int eventStatus = ((Number) eventStatusValue).intValue();
        int dmStatus = ((Number) dmStatusValue).intValue();
        int dmAuditStatus = ((Number) dmAuditStatusValue).intValue();
        bottomAssem.refreshButton(eventStatus, dmStatus, dmAuditStatus);
        return Unit.INSTANCE;
    }
}
