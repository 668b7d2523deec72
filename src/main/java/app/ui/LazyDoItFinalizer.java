/*
 * A Runnable that calls the assembly's lazyDoIt inside a trace span. It swallows any Throwable
 * that ExceptionFilter says to ignore and rethrows the rest.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;

public final class LazyDoItFinalizer implements Runnable {
    public final PerformanceOptAssem assembly;

    public LazyDoItFinalizer(PerformanceOptAssem performanceOptAssem) {
        this.assembly = performanceOptAssem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PerformanceOptAssem@fe29.ensureLazyDoItFinallyCalled$1");
        try {
            this.assembly.lazyDoIt();
        } catch (Throwable th) {
            // A rethrown error skips TraceLogger.end, so the span is closed only on success or on
            // an ignored error.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("PerformanceOptAssem@fe29.ensureLazyDoItFinallyCalled$1");
    }
}
