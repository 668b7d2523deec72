/*
 * Runnable that hands a data source result to its subscriber and measures three intervals around
 * that hand-off: obtainStart to startTime, startTime to the start of delivery, and the delivery
 * itself. The intervals are always sent as an ImageMonitorEvent. When monitoring is enabled and
 * the URI is known, they are also cached by URI string in ImageRequestHelper2.timingCache.
 */
package app.ui;

import android.net.Uri;
import android.os.SystemClock;

import java.util.Map;

import kotlin.Pair;

public final class ImageDisplayMonitorTask implements Runnable {
    public final DataSubscriber<Object> dataSource;
    public final DataSource16<Object> result;
    public final long startTime;
    public final long obtainStart;
    public final android.net.Uri realUri;

    public ImageDisplayMonitorTask(DataSubscriber<Object> dataSource,
                            DataSource16<Object> result, long startTime, long obtainStart,
                            android.net.Uri realUri) {
        this.dataSource = dataSource;
        this.result = result;
        this.startTime = startTime;
        this.obtainStart = obtainStart;
        this.realUri = realUri;
    }

    /**
     * Delivers the result to the subscriber and records the display timings.
     */
    public final void notifyAndReport() {
        // The two timestamps bracket only onNewResult, so display_loop_to_finish is the
        // subscriber's handling time. Example: obtainStart 100, startTime 130, displayStart 150
        // and displayEnd 175 give 30, 20 and 25 ms.
        final long displayStart = SystemClock.elapsedRealtime();
        dataSource.onNewResult(result);
        final long displayEnd = SystemClock.elapsedRealtime();
        final long displayBeforeToObtain = startTime - obtainStart;
        final long displayObtainToLoop = displayStart - startTime;
        final long displayLoopToFinish = displayEnd - displayStart;
        final Map extraInfo = MapUtilsKt.mapOfPairs(
                new Pair[]{new Pair<>("display_before_to_obtain", displayBeforeToObtain),
                        new Pair<>("display_obtain_to_loop", displayObtainToLoop),
                        new Pair<>("display_loop_to_finish", displayLoopToFinish)});
        EcomImageMonitorOptDataHolder monitorOptData = EcomImageMonitorOptHolder.monitorOptData;
        boolean enable = monitorOptData.enable;
        // A null URI skips the cache, since the key is its string form, but the event below is
        // still reported.
        if (enable && realUri != null) {
            ImageRequestHelper2.timingCache.put(realUri.toString(), extraInfo);
        }
        MallDebugUtil.report(new ImageMonitorEvent(realUri,
                displayBeforeToObtain, displayObtainToLoop, displayLoopToFinish));
    }

    @Override
    public final void run() {
        TraceLogger.begin("EcomImageMonitorHookerKt@ac24.notifyDataSubscriber$1$handlerOpt$task$1");
        try {
            notifyAndReport();
        } catch (Throwable e) {
            // An ignorable throwable is swallowed, so the trace section still closes; any other
            // throwable propagates out of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcomImageMonitorHookerKt@ac24.notifyDataSubscriber$1$handlerOpt$task$1");
    }
}
