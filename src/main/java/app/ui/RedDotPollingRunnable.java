/*
 * Singleton Runnable that starts red-dot polling for the repository's request path, inside its own
 * trace section. The ExceptionFilter decides whether a throwable is dropped or rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.dot.request.RedDotPolling;

public final class RedDotPollingRunnable implements Runnable {
    public static final RedDotPollingRunnable INSTANCE = new RedDotPollingRunnable();
    
    @Override
    public final void run() {
        TraceSection.begin("RedDotRepository@a90a.request$requestTask$1$3$1");
        
        try {
            RedDotPolling.INSTANCE.startPolling();
        } catch (Throwable e) {
            // A throwable the filter accepts is dropped, and the code goes on to close the trace
            // section.
            if (!ExceptionFilter.createdSource(e)) {
                throw e;
            }
        }
        
        TraceSection.end("RedDotRepository@a90a.request$requestTask$1$3$1");
    }
}
