/*
 * Dismisses the observer's consent popup whenever the window loses focus.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.fbv.FBVNoticeObserver;

public final class FbvWindowFocusListener implements WindowFocusCallback {
    public final FBVNoticeObserver observer;

    public FbvWindowFocusListener(FBVNoticeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Gaining focus is ignored. With no popup held, loss of focus does nothing.
        if (!hasFocus) {
            DialogHolder popup = observer.consentPopup;
            if (popup != null) {
                popup.dismiss(null);
            }
        }
    }
}
