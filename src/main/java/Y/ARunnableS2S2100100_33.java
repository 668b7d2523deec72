/*
 * Runs one of three jobs that pass along a session id, a payload string and a timestamp. Jobs 0
 * and 1 have identical bodies: they set the session id on a CrashMonitor's reporter and then
 * record the session. Job 2 notifies every ReporterListener registered in ViewReporter.listeners
 * that a session was created for a view. The monitor field holds a CrashMonitor for jobs 0 and 1
 * and a View for job 2.
 */
package Y;

import X.CrashMonitor;
import X.ExceptionFilter;
import X.ReporterListener;
import X.TraceLogger;
import X.ViewReporter;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class ARunnableS2S2100100_33 implements Runnable {

    /**
     * object is cast to CrashMonitor for tasks 0 and 1 and to View for task 2.
     */
    public ARunnableS2S2100100_33(Object object, String str, String str2, long j, int i) {
        this.taskType = i;
        this.monitor = object;
        this.sessionId = str;
        this.payload = str2;
        this.timestamp = j;
    }

    // Selects which run$N body runs.
    public final int taskType;
    public String sessionId;
    public long timestamp;
    public Object monitor;
    public String payload;

    public static final void run$0(ARunnableS2S2100100_33 runnable) {
        // The session id is set on the reporter before recordSession runs with the timestamp, two
        // zero longs and the payload.
        TraceLogger.begin("CrashListener@f412.<init>$1");
        try {
            ((CrashMonitor) runnable.monitor).reporter.setSessionId(runnable.sessionId);
            ((CrashMonitor) runnable.monitor).reporter.recordSession(runnable.timestamp, 0L, 0L, runnable.payload);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("CrashListener@f412.<init>$1");
    }

    /**
     * Same body as run$0. Only the trace label differs.
     */
    public static final void run$1(ARunnableS2S2100100_33 runnable) {
        TraceLogger.begin("CrashListener@f412.<init>$2");
        try {
            ((CrashMonitor) runnable.monitor).reporter.setSessionId(runnable.sessionId);
            ((CrashMonitor) runnable.monitor).reporter.recordSession(runnable.timestamp, 0L, 0L, runnable.payload);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("CrashListener@f412.<init>$2");
    }

    public static final void run$2(ARunnableS2S2100100_33 runnable) {
        TraceLogger.begin("HybridPageClientGroup@dddc.onSessionCreate$1");
        try {
            CopyOnWriteArrayList<ReporterListener> listeners = ViewReporter.listeners;
            View view = (View) runnable.monitor;
            String sessionId = runnable.sessionId;
            String payload = runnable.payload;
            long timestamp = runnable.timestamp;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during the loop are not seen in this pass. A throwing listener stops the remaining
            // ones.
            for (ReporterListener reporterListener : listeners) {
                reporterListener.onSessionCreate(view, sessionId, payload, timestamp);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("HybridPageClientGroup@dddc.onSessionCreate$1");
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
