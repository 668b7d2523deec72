/*
 * Runs one of three timer bodies, picked by the kind given at construction, with no payload. Each
 * body follows the same pattern: open a named trace label, start a trace with the inherited trace
 * context, do the work, end the trace in finally, and rethrow only throwables that ExceptionFilter
 * does not treat as ignorable. Kind 0 keeps probing for a logging dependency and cancels its own
 * task once the probe succeeds. Kind 1 asks a runtime cache to clean up.
 */
package app.ui;

import com.bytedance.vmsdk.log.VLog;

// Timer task whose body is chosen by the kind passed to the constructor.
public class DispatchTimerRunnable extends BaseTask6 {

    // Selects which body run() executes; also shown by toString().
    public final int kind;

    public DispatchTimerRunnable(int kind) {
        super();
        this.kind = kind;
    }

    public static final void run$0(DispatchTimerRunnable task) {
        TraceLogger.begin("VLog@fd2f.loadALogDependency$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            // Cancelling only after a successful probe means a repeating schedule keeps retrying
            // on each tick until detectALogDependence returns true.
            if (VLog.detectALogDependence()) {
                task.cancel();
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("VLog@fd2f.loadALogDependency$1");
    }

    public static final void run$1(DispatchTimerRunnable task) {
        TraceLogger.begin("MinisNativeRuntimeCacheManager@d521.special$$inlined$schedule$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            // Body for kind 1; it calls the static cleanUp directly and does not use this task's
            // state.
            MiniGameRuntimeCache.cleanUp();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("MinisNativeRuntimeCacheManager@d521.special$$inlined$schedule$1");
    }

    public static final void run$2(DispatchTimerRunnable task) {
        TraceLogger.begin("PlayTimeTriggerHelper@bde6.checkToStartNewTimerTask$1");
        boolean tracing = TraceHelper2.startTrace(task.bpeaTraceContext);
        try {
            PlayTimeTriggerHelper.INSTANCE.getClass();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        } finally {
            if (tracing) TraceHelper2.endTrace();
        }
        TraceLogger.end("PlayTimeTriggerHelper@bde6.checkToStartNewTimerTask$1");
    }


    // Runs the body selected by kind; unknown kinds fall back to the base run().
    @Override
    public final void run() {
        // Kinds 0, 1 and 2 map to the static bodies; any other value falls back to the inherited
        // run().
        switch (kind) {
            case 0: run$0(this); break;
            case 1: run$1(this); break;
            case 2: run$2(this); break;
            default: super.run(); break;
        }
    }


    @Override
    public String toString() {
        // Output is the kind, an underscore, then the base class text, for example "1_" followed
        // by it for the cache cleanup task.
        return kind + "_" + super.toString();
    }
}
