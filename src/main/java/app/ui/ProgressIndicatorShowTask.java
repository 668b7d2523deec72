/*
 * A runnable that makes the given progress indicator visible and hands its old and new visibility
 * to AttachInfoRecomputeHelper.animateVisibility, inside a trace section.
 */
package app.ui;

import X._15Nb;

import android.os.SystemClock;

public final class ProgressIndicatorShowTask implements Runnable {
    public final _15Nb indicator;

    public ProgressIndicatorShowTask(_15Nb baseProgressIndicator) {
        this.indicator = baseProgressIndicator;
    }

    @Override
    public final void run() {
        TraceUtils.begin("BaseProgressIndicator@d44e.<field>$1");
        try {
            _15Nb baseProgressIndicator = this.indicator;
            if (baseProgressIndicator.LLILLL > 0) {
                SystemClock.uptimeMillis();
            }
            // The old visibility is read before setVisibility(0), which is VISIBLE, so the helper
            // sees the change, for example from 8 (GONE) to 0.
            int visibility = baseProgressIndicator.getVisibility();
            baseProgressIndicator.setVisibility(0);
            AttachInfoRecomputeHelper.animateVisibility(visibility, 0, baseProgressIndicator);
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e;
            }
        }
        TraceUtils.end("BaseProgressIndicator@d44e.<field>$1");
    }
}
