/*
 * Shared Runnable that calls CpusetManager.resetCoreBind inside a trace section. JatoBooster posts
 * it with a delay after binding the big core.
 */
package app.ui;

import com.bytedance.common.jato.boost.CpusetManager;

public final class ResetCoreBindOnEnterRunnable implements Runnable {
    public static final ResetCoreBindOnEnterRunnable INSTANCE = new ResetCoreBindOnEnterRunnable();

    public final void run() {
        TraceSection.begin("StoryCreativeToolsJatoHelper@ab7b.onEnterNewPage$1");
        try {
            CpusetManager.resetCoreBind();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed; any other is
            // rethrown out of run.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("StoryCreativeToolsJatoHelper@ab7b.onEnterNewPage$1");
    }
}
