/*
 * RecyclerView that, in debug builds as reported by OfflineChecker, times the gaps between
 * successive draws while isTracking is true. Each dispatchDraw measures the wall-clock time since
 * the previous tracked draw, keeps the largest gap, counts gaps over 16, 32 and 64 ms, and adds to
 * a running total and frame count. The debug constructors also create a JSON log and attach a
 * ScrollListenerDispatcher2 built with this view and 2.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

public class FrameRateRecyclerView extends RecyclerView {

    @Nullable
    public JSONObject debugLog;

    public boolean isTracking;

    public int frameOver16;
    public int frameOver32;
    public int frameOver64;

    /**
     * Holds -1 until the first tracked draw, which only records a start time and adds no gap.
     */
    public long lastFrameTime = -1;
    public long frameCount;
    public long totalFrameTime;
    /**
     * Starts at Long.MIN_VALUE, so the first measured gap always becomes the maximum.
     */
    public long maxFrameTime = Long.MIN_VALUE;
    public String label = "unKnown";

    public FrameRateRecyclerView(@NonNull Context context) {
        super(context);
        if (OfflineChecker.checker.isDebug()) {
            debugLog = new JSONObject();
            addOnScrollListener(new ScrollListenerDispatcher2(this, 2));
        }
    }

    public FrameRateRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (OfflineChecker.checker.isDebug()) {
            debugLog = new JSONObject();
            addOnScrollListener(new ScrollListenerDispatcher2(this, 2));
        }
    }

    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // The view is always drawn first; statistics are skipped outside debug builds even if
        // isTracking was set.
        if (!OfflineChecker.checker.isDebug()) return;
        if (isTracking) {
            long now = System.currentTimeMillis();
            if (lastFrameTime != -1) {
                long frameTime = now - lastFrameTime;
                if (frameTime > maxFrameTime) maxFrameTime = frameTime;
                // Buckets are exclusive: a 40 ms gap counts only in frameOver32, while a 16 ms gap
                // counts in none, yet every gap still adds to the total and count.
                if (frameTime > 64) frameOver64++;
                else if (frameTime > 32) frameOver32++;
                else if (frameTime > 16) frameOver16++;
                totalFrameTime += frameTime;
                frameCount++;
                lastFrameTime = now;
            } else lastFrameTime = now;
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
