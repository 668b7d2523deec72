/*
 * Runnable that resets the render thread through the imported helper, wrapped in begin and end
 * trace marks.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class RenderThreadResetRunnable implements Runnable {

    @Override
    public void run() {
        TraceLogger.begin("MainActivity@93b6.afterCallSceneActivityCreated$1");
        try {
            JatoXL.resetRenderThread();
        } catch (Throwable t) {
            // Throwables the filter ignores are swallowed and the end mark is still written. Any
            // other throwable is rethrown, which skips the end mark.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("MainActivity@93b6.afterCallSceneActivityCreated$1");
    }
}
