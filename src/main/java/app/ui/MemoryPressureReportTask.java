/*
 * Reads the current Java and native memory pressure levels and reports each as a CleanLevel
 * ordinal tagged "java" or "native". The two constructor flags choose which are read,
 * independently; with both false, only the trace section runs.
 */
package app.ui;

import com.bytedance.memrelief.pressure.MemoryPressureWatcher;

public final class MemoryPressureReportTask implements Runnable {
    public final boolean checkJava;
    public final boolean checkNative;

    public MemoryPressureReportTask(boolean checkJava, boolean checkNative) {
        this.checkJava = checkJava;
        this.checkNative = checkNative;
    }

    @Override
    public void run() {
        TraceSection.begin("MemoryGlobalEwmaPressure@4447.start$2");
        try {
            if (checkJava) {
                CleanLevel level = MemoryPressureWatcher.getInstance().getJavaMemoryLevel();
                EwmaPressureReporter.reportLevel(level.ordinal(), "java");
            }
            if (checkNative) {
                CleanLevel nativeLevel = MemoryPressureWatcher.getInstance().getNativeMemoryLevel();
                EwmaPressureReporter.reportLevel(nativeLevel.ordinal(), "native");
            }
        } catch (Throwable t) {
            // Throwables that the filter does not mark as ignorable propagate; Java's precise
            // rethrow allows this because the try body throws no checked exceptions.
            if (!ExceptionFilter.shouldIgnore(t)) throw t;
        }
        TraceSection.end("MemoryGlobalEwmaPressure@4447.start$2");
    }
}
