/*
 * Defines a zero-argument action bound to a booking fragment. When invoked, it reports a
 * performance event built from the view model's event type, then tells the view model to dismiss
 * the page.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingDismissAction extends Lambda implements Function0 {
    public final PcsCalendlyBookingFragment fragment;

    public BookingDismissAction(PcsCalendlyBookingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PcsCalendlyBookingFragment pcsCalendlyBookingFragment = this.fragment;
        PerfEventSink primaryReporter = ReporterHolder2.getPrimaryReporter();
        // With no primary reporter registered, reporting is skipped, but the dismissal below still
        // runs.
        if (primaryReporter != null) {
            PerfSessionParam perfSessionParam = new PerfSessionParam(pcsCalendlyBookingFragment.getVm().eventType);
            primaryReporter.onSimpleEvent(perfSessionParam);
        }
        this.fragment.getVm().dismissPage();
        return Unit.INSTANCE;
    }
}
