/*
 * Measures how long a view takes to reach its first global layout after a given start time, then
 * reports that span as a render-performance event tagged with its entry source.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRenderTimer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final long startTime;

    public GlobalLayoutRenderTimer(long j, View view) {
        this.view = view;
        this.startTime = j;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters itself first so that only the first layout pass is timed.
        ViewUtils.removeOnGlobalLayoutListener(this.view.getViewTreeObserver(), this);
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        EventParamsBuilder newBuilder = new EventParamsBuilder();
        newBuilder.put("enter_from", "qr_code_compose");
        newBuilder.putLong(currentTimeMillis, "rendering_time");
        EventTracker.trackEvent("qr_page_render_perf", newBuilder.params);
    }
}
