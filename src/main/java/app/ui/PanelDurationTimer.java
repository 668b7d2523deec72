/*
 * First-frame timer for the quick share popup; it reports at most once for each time the popup's
 * awaitingFirstFrame flag is set.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

public final class PanelDurationTimer implements DrawCallback {
    public long startTime;
    public final QuickSharePopup popup;

    @Override
    public final void start() {
        this.startTime = SystemClock.uptimeMillis();
    }

    public PanelDurationTimer(QuickSharePopup popup) {
        this.popup = popup;
        this.startTime = -1;
    }

    @Override
    public final void stop() {
        QuickSharePopup popup = this.popup;
        if (popup.awaitingFirstFrame) {
            // Clears the flag before reporting, so later draws do not report again; -1 is sent if
            // start never ran, and start at 500 with stop at 620 sends 120.
            popup.awaitingFirstFrame = false;
            long j = this.startTime > 0 ? SystemClock.uptimeMillis() - this.startTime : -1;
            DurationPerfMon.INSTANCE.report(QuickShareDurationPerfKey.FIRST_FRAME, new SharePanelFirstFrameEventBody(j));
        }
    }
}
