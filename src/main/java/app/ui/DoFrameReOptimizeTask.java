/*
 * Runnable singleton that calls MethodDeOptimize.reOptimizeOnVsync with DoFrameReOptimizeFlag's
 * Boolean, between TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.otis.optimise.system.doframe.MethodDeOptimize;

public final class DoFrameReOptimizeTask implements Runnable {
    public static final DoFrameReOptimizeTask INSTANCE = new DoFrameReOptimizeTask();

    @Override
    public void run() {
        TraceLogger.begin("DoFrameFixHookManager@ca79.stopHook$1");
        try {
            MethodDeOptimize.reOptimizeOnVsync(((Boolean) DoFrameReOptimizeFlag.value.getValue()).booleanValue());
        } catch (Throwable th) {
            // Ignorable throwables are dropped; any other one is rethrown, which also skips
            // TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("DoFrameFixHookManager@ca79.stopHook$1");
    }
}
