/*
 * Shared stateless Runnable that calls SearchMiddleMonitor.INSTANCE.etHintDrawEnd inside a named
 * trace section, dropping throwables that ExceptionFilter marks ignorable and rethrowing all
 * others.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

public final class HintDrawEndTask implements Runnable {
    public static final HintDrawEndTask INSTANCE = new HintDrawEndTask();

    @Override
    public final void run() {
        TraceLogger.begin("SearchResultFragmentNew@2882.onViewCreated$4");

        try {
            SearchMiddleMonitor.INSTANCE.etHintDrawEnd();

        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }

        TraceLogger.end("SearchResultFragmentNew@2882.onViewCreated$4");
    }
}
