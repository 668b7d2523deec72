/*
 * Window-focus listener that resumes a keyboard retry once the window gains focus. On a focus loss
 * it only logs and stays registered. On focus gain it unregisters itself from the detector's root
 * view, then posts a retry task built from the stored count, flags, view and detector to run after
 * 100 ms.
 */
package app.ui;

import Y.ARunnableS7S0202000_28;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FocusRetryListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final KeyboardDetector2 detector;
    public final View view;
    public final int retryCount;
    public final int inputFlags;

    public FocusRetryListener(int retryCount, int inputFlags, View view, KeyboardDetector2 detector) {
        this.detector = detector;
        this.view = view;
        this.retryCount = retryCount;
        this.inputFlags = inputFlags;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            AiChatLogger2.log("KeyboardHelper", "failed retry onWindowFocusChanged false");
            return;
        }
        // Removed before posting, so a later focus change cannot schedule a second retry for the
        // same attempt.
        this.detector.rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        AiChatLogger2.log("KeyboardHelper", "failed retry after onWindowFocusChanged true");
        View view = this.view;
        ARunnableS7S0202000_28 task = new ARunnableS7S0202000_28(this.retryCount, this.inputFlags, view, this.detector, 0);
        this.detector.getClass();
        // The task is posted on the target view, so it runs on that view's UI thread after the 100
        // ms delay.
        HandlerHook.viewPostDelay(view, task, 100);
    }
}
