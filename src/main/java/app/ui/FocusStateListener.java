/*
 * Mirrors window focus into the detector's retryOnFailure flag, so the flag is true exactly while
 * the window has focus.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class FocusStateListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final KeyboardDetector2 detector;

    public FocusStateListener(KeyboardDetector2 detector) {
        this.detector = detector;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.detector.retryOnFailure = hasFocus;
    }
}
