/*
 * Runs one of four deferred tasks chosen by taskIndex: starting the local-notification API,
 * starting the cubes update scheduler, or, for indices 2 and 3, the same ViewClickHelper2 state
 * refresh. Each task opens and closes a TraceLogger section under one fixed label. The static
 * run$N methods take the runnable only so that run can dispatch to them, and none of them reads
 * it.
 */
package Y;

import X.CommonLocalNotifyApi;
import X.CubesUpdateScheduler;
import X.ExceptionFilter;
import X.TraceLogger;
import X.ViewClickHelper2;

public class ARunnableS78S0000000_2 implements Runnable {
    /**
     * Fixed at construction and read only by run; any value outside 0–3 makes run do nothing.
     */
    public final int taskIndex;

    public ARunnableS78S0000000_2(int i) {
        this.taskIndex = i;
    }

    public static final void run$0(ARunnableS78S0000000_2 runnable) {
        TraceLogger.begin("InitLocalNotifyTask@73a5.run$1L");
        CommonLocalNotifyApi.INSTANCE.initialize();
        TraceLogger.end("InitLocalNotifyTask@73a5.run$1L");
    }

    public static final void run$1(ARunnableS78S0000000_2 runnable) {
        TraceLogger.begin("InitLocalNotifyTask@73a5.run$2L");
        CubesUpdateScheduler.INSTANCE.init();
        TraceLogger.end("InitLocalNotifyTask@73a5.run$2L");
    }

    public static final void run$2(ARunnableS78S0000000_2 runnable) {
        TraceLogger.begin("TakoDoubleColumnVideoListAssem@2b92.initSubscribe$4$invoke$$inlined$postDelayed$1");
        try {
            // Writes the current state back with false; tasks 2 and 3 differ only in their trace
            // labels.
            ViewClickHelper2.update(ViewClickHelper2.getState(), false);
        } catch (Throwable exception) {
            // A throwable the filter suppresses is dropped and the trace section closes normally;
            // any other throwable propagates before TraceLogger.end is reached.
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("TakoDoubleColumnVideoListAssem@2b92.initSubscribe$4$invoke$$inlined$postDelayed$1");
    }

    public static final void run$3(ARunnableS78S0000000_2 runnable) {
        TraceLogger.begin("TakoBaseFragment@5860.checkTrackerDetect$$inlined$postDelayed$1");
        try {
            ViewClickHelper2.update(ViewClickHelper2.getState(), false);
        } catch (Throwable exception) {
            if (!ExceptionFilter.shouldSuppress(exception)) {
                throw exception;
            }
        }
        TraceLogger.end("TakoBaseFragment@5860.checkTrackerDetect$$inlined$postDelayed$1");
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Prefixes the index so instances can be told apart in logs; index 2 gives "2_" followed
        // by Object's class-name@hash text.
        return taskIndex + "_" + super.toString();
    }
}
