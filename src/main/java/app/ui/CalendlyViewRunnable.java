/*
 * Runnable run after the booking fragment's view is created. It marks the layout ready, applies
 * any translation stored while waiting, then clears it, all inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingFragment;

public final class CalendlyViewRunnable implements Runnable {
    public final PcsCalendlyBookingFragment fragment;

    public CalendlyViewRunnable(PcsCalendlyBookingFragment pcsCalendlyBookingFragment) {
        this.fragment = pcsCalendlyBookingFragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PcsCalendlyBookingFragment@b831.onViewCreated$1");
        try {
            PcsCalendlyBookingFragment pcsCalendlyBookingFragment = fragment;
            pcsCalendlyBookingFragment.layoutReady = true;
            Float f = pcsCalendlyBookingFragment.pendingTranslation;
            if (f != null) {
                pcsCalendlyBookingFragment.applyTranslation(f);
            }
            // Cleared even when already null, so a stored translation is applied at most once.
            fragment.pendingTranslation = null;
        } catch (Throwable th) {
            // Throwables the filter accepts as ignorable are swallowed so the trace section still
            // ends; any other one is rethrown before the end call runs.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PcsCalendlyBookingFragment@b831.onViewCreated$1");
    }
}
