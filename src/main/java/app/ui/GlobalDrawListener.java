/*
 * Measures the time from the widget's start time to its first draw and reports it, once each time
 * awaitingDraw is set.
 */
package app.ui;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget;

public final class GlobalDrawListener implements ViewTreeObserver.OnDrawListener {
    public final LiveNewGiftPanelWidget widget;

    public GlobalDrawListener(LiveNewGiftPanelWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onDraw() {
        if (this.widget.awaitingDraw) {
            // Clearing the flag first keeps later draws from reporting again.
            this.widget.awaitingDraw = false;
            ClickTimeTracker.drawStartMillis = SystemClock.uptimeMillis();
            // For example, a start time of 1000 and an uptime of 1250 give 250 ms.
            ClickTimeTracker.drawDurationMillis = SystemClock.uptimeMillis() - this.widget.startTimeMillis;
            GiftLeafBuilder.report(ClickTimeTracker.drawDurationMillis, this.widget.unusedLong);
        }
    }
}
