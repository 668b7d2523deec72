/*
 * Gives an InteractFrameLayout first-paint detection by registering its FirstPaintTracker after
 * attach and unregistering it after detach. Listeners are forwarded to the tracker.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.feed.platform.cell.interact.view.InteractFrameLayout;

public final class RiskTrackedInteractLayout extends InteractFrameLayout implements PerfListenerHost {
    public final FirstPaintTracker perfTracker = new FirstPaintTracker();

    @Override
    public void setOnPerfListener(FirstPaintListener listener) {
        perfTracker.setOnPerfListener(listener);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        perfTracker.register();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        perfTracker.unregister();
    }

    public RiskTrackedInteractLayout(Context context) {
        super(context, null, 0, 0);
        // The container is set only if the flag is on at construction; otherwise register never
        // adds the listener.
        if (FeedFlags2.isEnabled()) {
            perfTracker.container = this;
        }
    }
}
