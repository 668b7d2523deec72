/*
 * Initializes PipoEventService inside a named trace section. Init failures are reported, not
 * thrown; a failure inside reporting is rethrown unless ExceptionFilter marks it ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.base.PipoEventService;

public final class PipoGeneralInitTask implements Runnable {
    public static final PipoGeneralInitTask INSTANCE = new PipoGeneralInitTask();

    @Override
    public final void run() {
        // The begin label must match the end label below for the trace section to close.
        TraceLogger.begin("PiPOGeneralInitService@fa25.init$1");
        try {
            PipoEventService.getInstance().init();
        } catch (Throwable th) {
            try {
                ErrorReporter.report(th);
            } catch (Throwable th2) {
                if (!ExceptionFilter.isIgnorable(th2)) {
                    throw th2;
                }
            }
        }
        TraceLogger.end("PiPOGeneralInitService@fa25.init$1");
    }
}
