/*
 * Starts timing a named performance span and opens one child span under it, returning both spans
 * as a pair.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager;

import kotlin.Pair;

public final class PerfTracker3
{
    /**
     * A shared string-to-string cache built with a bound of 100.
     */
    public static final BoundedCache<String, String> cache =
            new BoundedCache<String, String>(100);

    public static Pair startPerfTrack(String name, String childName)
    {
        try
        {
            PerfSpan span = PumbaaPerformanceTrackManager.LIZIZ(name);
            // If there is no span for the name, it returns null. Any throwable is logged under
            // "startTrackPerf_error" and also gives null.
            if (span == null)
                return null;
            // The parent's timing starts before the child is created.
            span.startTiming();
            PerfSpan child = span.createChild(childName);
            return new Pair(span, child);
        }
        catch (Throwable e)
        {
            PerfUtils.logError("startTrackPerf_error", e);
            return null;
        }
    }
}
