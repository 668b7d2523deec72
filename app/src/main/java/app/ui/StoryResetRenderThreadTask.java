/*
 * Resets the render thread within a trace section. A Throwable propagates unless ExceptionFilter
 * swallows it, and propagating then skips the trace end call.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class StoryResetRenderThreadTask implements Runnable {
    /**
     * Holds no state, so one shared instance can be handed out to every caller.
     */
    public static final StoryResetRenderThreadTask INSTANCE = new StoryResetRenderThreadTask();

    @Override
    public final void run() {
        TraceLogger.begin("StoryCreativeToolsJatoHelper@ab7b.onEnterNewPage$2");
        try {
            JatoXL.resetRenderThread();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("StoryCreativeToolsJatoHelper@ab7b.onEnterNewPage$2");
    }
}
