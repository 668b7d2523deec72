/*
 * Resets the render thread inside a named trace section. A Throwable is rethrown unless
 * ExceptionFilter swallows it, and a rethrow skips the trace end.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class BoostResetRenderThreadTask implements Runnable {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final BoostResetRenderThreadTask INSTANCE = new BoostResetRenderThreadTask();

    @Override
    public final void run() {
        TraceLogger.begin("JatoBoostTool@735c.boost$1$2");
        try {
            JatoXL.resetRenderThread();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("JatoBoostTool@735c.boost$1$2");
    }
}
