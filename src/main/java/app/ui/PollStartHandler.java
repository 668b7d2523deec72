/*
 * Consumer that sets the polling flag on LiveTabDataManager to false whatever value it receives,
 * wrapped in trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;

public final class PollStartHandler<T> implements Consumer2 {
    public static final PollStartHandler INSTANCE = new PollStartHandler<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("LiveTabDataManager@5e73.startPolling$1");
        LiveTabDataManager.INSTANCE.setPolling(false);
        TraceLogger.end("LiveTabDataManager@5e73.startPolling$1");
    }
}
