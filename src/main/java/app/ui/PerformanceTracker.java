/*
 * Process-wide timing probe for list view holders. logBind and logCreate take a start time in
 * wall-clock milliseconds, build a cost message with a pooled StringBuilder, pick a display name
 * for the holder and pass the cost to recordSample. recordSample reports only the draws that do
 * not exceed the sample rate. logRunEvent measures against startTime on the uptime clock instead.
 */
package app.ui;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 性能采样器
 */
public final class PerformanceTracker {
    public static final PerformanceTracker instance = new PerformanceTracker();
    public static final ConcurrentHashMap<String, RefreshInfo> counts = new ConcurrentHashMap<>();
    public static String currentPhase = "startup";
    /**
     * logRunEvent subtracts this from SystemClock.uptimeMillis, so it must come from the same
     * clock for the elapsed value to make sense.
     */
    public static long startTime;

    public static void logRunEvent(String event) {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("run event  ").append(event).append(" -- ")
                .append(SystemClock.uptimeMillis() - startTime));
    }

    public static void logBind(long timeStartMs, RecyclerView.ViewHolder holder) {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("adapter bind VH: ").append(ReflectionHelper.getAlternateName(holder.getClass()).getSimpleName())
                .append(" cost -- ").append(System.currentTimeMillis() - timeStartMs));
        String viewHolderName;
        // The holder's own title is used when it is a TrackableHolder whose title is not null;
        // otherwise the class's simple name is used.
        if (!(holder instanceof TrackableHolder) || (viewHolderName = ((TrackableHolder) holder).getTitle()) == null) {
            viewHolderName = holder.getClass().getSimpleName();
        }
        // currentTimeMillis is read again here, so the recorded cost can be slightly larger than
        // the one in the message.
        recordSample(System.currentTimeMillis() - timeStartMs, viewHolderName, "bind");
    }

    public static void logCreate(long timeStartMs, RecyclerView.ViewHolder holder) {
        int regionValue = OptimizerHelper.blackDenseRegionValue;
        StringBuilderPool.release(StringBuilderPool.obtain().append("adapter create VH: ").append(ReflectionHelper.getAlternateName(holder.getClass()).getSimpleName())
                .append(" cost -- ").append(System.currentTimeMillis() - timeStartMs));
        String viewHolderName;
        // The same name choice as in logBind: a non-null TrackableHolder title first, then the
        // simple class name.
        if (!(holder instanceof TrackableHolder) || (viewHolderName = ((TrackableHolder) holder).getTitle()) == null) {
            viewHolderName = holder.getClass().getSimpleName();
        }
        recordSample(System.currentTimeMillis() - timeStartMs, viewHolderName, "create");
    }

    public static void recordSample(long cost, String viewHolderName, String action) {
        // A draw from nextDouble(1.0) that is above the rate drops the sample, while a draw equal
        // to or below it is kept; for example, a rate of 1.0 keeps every draw below 1.0.
        if (BubbleRandomKt.toIntRange(SystemClock.elapsedRealtime()).nextDouble(1.0) > ((Number) SampleRateHolder.sampleRate.getValue()).doubleValue()) {
            return;
        }
        // Kept samples go to BarrageManager as a PerfEvent of cost, name and action, and the
        // callers here pass "bind" or "create".
        BarrageManager.onReportRefreshEvent(new PerfEvent(cost, viewHolderName, action));
    }
}
