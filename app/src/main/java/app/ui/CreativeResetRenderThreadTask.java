/*
 * Resets the render thread within a trace section. A Throwable propagates unless ExceptionFilter
 * swallows it, and propagating skips the trace end call entirely.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class CreativeResetRenderThreadTask implements Runnable {
    /**
     * Holds no state, so one shared instance can be handed out to every caller.
     */
    public static final CreativeResetRenderThreadTask INSTANCE = new CreativeResetRenderThreadTask();

    @Override
    public final void run() {
        TraceLogger.begin("CreativeToolsJatoHelper@e7e0.onEnterNewPage$2");
        try {
            JatoXL.resetRenderThread();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("CreativeToolsJatoHelper@e7e0.onEnterNewPage$2");
    }
}
