/*
 * Timer task that asks the device consent service to try showing the consent popup again, running
 * with its inherited trace context active.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl;

public final class RecheckTimerTask extends BaseTask {
    public final PNSDeviceConsentServiceImpl impl;

    public RecheckTimerTask(PNSDeviceConsentServiceImpl pNSDeviceConsentServiceImpl) {
        this.impl = pNSDeviceConsentServiceImpl;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PNSDeviceConsentServiceImpl@c354.setRecheckTimer$1");
        // Tracing is stopped in the finally block only when startTrace reports that this call
        // started it.
        boolean startTrace = TraceContext.startTrace(this.bpeaTraceContext);
        try {
            try {
                this.impl.showConsentPopupOnMain();
            } catch (Throwable th) {
                // Rethrown unless the guard handles it
                if (!ExceptionGuard.shouldSwallow(th)) {
                    throw th;
                }
            }
        } finally {
            if (startTrace) {
                TraceContext.stopTracing();
            }
        }
        // This line is skipped when an exception is rethrown, because it sits after the finally
        // block.
        TraceLogger.end("PNSDeviceConsentServiceImpl@c354.setRecheckTimer$1");
    }
}
