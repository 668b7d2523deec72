/*
 * A singleton Callable that runs LivePreviewDegradeManager.checkPerf inside a trace section and
 * returns the PerfScore it produces.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class BindViewCallable<V> implements Callable {
    public static final BindViewCallable INSTANCE = new BindViewCallable<>();

    @Override
    public final Object call() {
        TraceLogger.begin("LivePreviewPerfDegradeWidget@7d18.bindView$1");
        PerfScore perfScore = LivePreviewDegradeManager.checkPerf();
        // The trace ends before the return, so the section covers only the check.
        TraceLogger.end("LivePreviewPerfDegradeWidget@7d18.bindView$1");
        return perfScore;
    }
}
