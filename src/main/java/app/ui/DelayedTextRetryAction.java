/*
 * Schedules a ViewPostRunnable on the given text view 1000 ms later through
 * HandlerHook.viewPostDelay, the same as the post action.
 */
package app.ui;

import Y.ViewPostRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

public final class DelayedTextRetryAction implements GuideViewCallback {
    @Override
    public final void applyTo(TuxTextView tuxTextView) {
        HandlerHook.viewPostDelay(tuxTextView, new ViewPostRunnable(tuxTextView, 0), 1000L);
    }
}
