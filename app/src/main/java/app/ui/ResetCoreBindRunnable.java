/*
 * Shared stateless Runnable that calls CpusetManager.resetCoreBind inside its own trace section.
 */
package app.ui;

import com.bytedance.common.jato.boost.CpusetManager;

public final class ResetCoreBindRunnable implements Runnable {
    public static final ResetCoreBindRunnable INSTANCE = new ResetCoreBindRunnable();

    @Override
    public final void run() {
        TraceSection.begin("SAFOpenPageOptKt@482c.optOpenSAFPage$1");
        try {
            CpusetManager.resetCoreBind();
        } catch (Throwable throwable) {
            // Only throwables rejected by ExceptionFilter.shouldIgnore escape run; ignored ones
            // let it go on to the trace end.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("SAFOpenPageOptKt@482c.optOpenSAFPage$1");
    }
}
