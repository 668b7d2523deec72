/*
 * Adds first-paint detection to RiskTrackedView. Its tracker registers after
 * super.onAttachedToWindow and unregisters after super.onDetachedFromWindow, and listeners go
 * straight to the tracker.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class RiskTrackedPerfView extends RiskTrackedView implements PerfListenerHost {
    public final FirstPaintTracker paintTracker = new FirstPaintTracker();

    @Override
    public void setOnPerfListener(FirstPaintListener listener) {
        paintTracker.setOnPerfListener(listener);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        paintTracker.register();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        paintTracker.unregister();
    }

    public RiskTrackedPerfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // If the flag is off here, the container stays null and detection never starts.
        if (FeedFlags2.isEnabled()) {
            paintTracker.container = this;
        }
    }
}
