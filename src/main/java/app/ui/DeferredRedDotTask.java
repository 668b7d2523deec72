/*
 * Singleton Runnable for deferred red-dot polling. It starts polling inside its own trace section,
 * and the ExceptionFilter decides whether a throwable is dropped or rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.dot.request.RedDotPolling;

public final class DeferredRedDotTask implements Runnable {
    public static final DeferredRedDotTask INSTANCE = new DeferredRedDotTask();

    @Override
    public final void run() {
        TraceSection.begin("FriendsTabDelegateServiceImpl@af9f.runDeferredRedDotTask$1");

        try {
            RedDotPolling.INSTANCE.startPolling();
        } catch (Throwable e) {
            // A throwable the filter accepts is dropped, and the code goes on to close the trace
            // section.
            if (!ExceptionFilter.createdSource(e)) {
                throw e;
            }
        }

        TraceSection.end("FriendsTabDelegateServiceImpl@af9f.runDeferredRedDotTask$1");
    }
}
