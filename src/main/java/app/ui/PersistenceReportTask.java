/*
 * Runnable that passes a key, a value, three flags and a timestamp to
 * PersistenceReporter.doUpdateValue inside a named trace section. Throwables that ExceptionFilter
 * marks as ignorable are swallowed.
 */
package app.ui;

import com.bytedance.android.live.core.monitor.PersistenceReporter;

public final class PersistenceReportTask implements Runnable {
    public final PersistenceReporter reporter;
    public final String key;
    public final String value;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long timestamp;
    public final boolean thirdFlag;

    @Override
    public final void run() {
        TraceSection.begin("PersistenceReporter@c927.updateValue$1");
        try {
            PersistenceReporter r = reporter;
            String k = key;
            String v = value;
            boolean f1 = firstFlag;
            boolean f2 = secondFlag;
            long t = timestamp;
            boolean f3 = thirdFlag;
            // The call order is firstFlag, timestamp, secondFlag, key, value, thirdFlag, which
            // differs from the constructor; swapping the two Strings or any booleans still
            // compiles.
            r.doUpdateValue(f1, t, f2, k, v, f3);
        } catch (Throwable t) {
            // Throwables that are not ignorable propagate to the thread running this task.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceSection.end("PersistenceReporter@c927.updateValue$1");
    }

    public PersistenceReportTask(PersistenceReporter reporter, String key, String value, boolean firstFlag, boolean secondFlag, long timestamp, boolean thirdFlag) {
        this.reporter = reporter;
        this.key = key;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.timestamp = timestamp;
        this.thirdFlag = thirdFlag;
    }
}
