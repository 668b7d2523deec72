/*
 * Singleton Runnable that starts red-dot polling inside a named trace section. The ExceptionFilter
 * check decides which throwables are dropped and which are rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.dot.request.RedDotPolling;

public final class ColdStartRedDotTask implements Runnable {
    public static final ColdStartRedDotTask INSTANCE = new ColdStartRedDotTask();

    @Override
    public final void run() {
        TraceSection.begin("FriendsTabDelegateServiceImpl@af9f.runColdStartTaskV2$4");

        try {
            RedDotPolling.INSTANCE.startPolling();
        } catch (Throwable e) {
            // A throwable the filter accepts is dropped, and the code goes on to close the trace
            // section.
            if (!ExceptionFilter.createdSource(e)) {
                throw e;
            }
        }

        TraceSection.end("FriendsTabDelegateServiceImpl@af9f.runColdStartTaskV2$4");
    }
}
