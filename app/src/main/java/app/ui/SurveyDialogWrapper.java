/*
 * Null-tolerant front for a SurveyDialogDelegate: each method forwards to the delegate when one
 * was given and otherwise does nothing or returns a neutral value, so callers need no null checks
 * of their own.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

public final class SurveyDialogWrapper extends SurveyDialogWrapperBase {
    public final SurveyDialogDelegate delegate;

    public SurveyDialogWrapper(SurveyDialogDelegate delegate) {
        this.delegate = delegate;
    }

    public final void dismiss() {
        SurveyDialogDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.dismiss();
        }
    }

    public final void onVisibilityChanged(boolean visible) {
        SurveyDialogDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onVisibilityChanged(visible);
        }
    }

    /**
     * Never returns null: a missing delegate and a null answer from the delegate both give the
     * empty string.
     */
    public final String resolveReason(String reason) {
        SurveyDialogDelegate delegate = this.delegate;
        if (delegate != null) {
            String resolvedReason = delegate.resolveReason(reason);
            return resolvedReason != null ? resolvedReason : "";
        }
        return "";
    }

    /**
     * False covers two cases, no delegate at all or a delegate that declined to show, so callers
     * cannot tell them apart.
     */
    public final boolean showDialog(ComponentActivity activity, DialogFragment fragment, Long showDelayTimeMillis) {
        SurveyDialogDelegate delegate = this.delegate;
        return delegate != null && delegate.showFragment(activity, fragment, showDelayTimeMillis);
    }

    public final void handleActivityState(ComponentActivity activity, boolean isLaunched) {
        SurveyDialogDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.handleActivityState(activity, isLaunched);
        }
    }
}
