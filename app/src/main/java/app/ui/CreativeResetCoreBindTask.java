/*
 * Resets the CPU core binding within a trace section. Any Throwable that ExceptionFilter does not
 * swallow propagates, and the trace end call is then never reached.
 */
package app.ui;

import com.bytedance.common.jato.boost.CpusetManager;

public final class CreativeResetCoreBindTask implements Runnable {
    /**
     * Holds no state, so one shared instance can be handed out to every caller.
     */
    public static final CreativeResetCoreBindTask INSTANCE = new CreativeResetCoreBindTask();

    @Override
    public final void run() {
        TraceLogger.begin("CreativeToolsJatoHelper@e7e0.onEnterNewPage$1");
        try {
            CpusetManager.resetCoreBind();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreativeToolsJatoHelper@e7e0.onEnterNewPage$1");
    }
}
