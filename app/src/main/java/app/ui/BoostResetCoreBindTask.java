/*
 * Resets the CPU core binding inside a trace section. Throwables that ExceptionFilter does not
 * swallow are rethrown, and then the trace end is skipped.
 */
package app.ui;

import com.bytedance.common.jato.boost.CpusetManager;

public final class BoostResetCoreBindTask implements Runnable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final BoostResetCoreBindTask INSTANCE = new BoostResetCoreBindTask();

    @Override
    public final void run() {
        TraceLogger.begin("JatoBoostTool@735c.boost$1$1");
        try {
            CpusetManager.resetCoreBind();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("JatoBoostTool@735c.boost$1$1");
    }
}
