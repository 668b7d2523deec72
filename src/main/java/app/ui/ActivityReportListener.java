/*
 * Forwards web verification results to JsLogger2.log. Each entry is tagged with the simple class
 * name of the activity held by the web wrapper, or with the activity's fallbackName when the
 * wrapper holds no activity.
 */
package app.ui;

import com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity;

public final class ActivityReportListener implements WebResultCallback {
    public final TwiceVerifyWebActivity activity;

    public ActivityReportListener(TwiceVerifyWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int type) {
        // Success is always logged with status 0 and the fixed message "success".
        JsLogger2.log(0, type, "success", this.activity.webWrapper.getActivity() != null?this.activity.webWrapper.getActivity().getClass().getSimpleName():this.activity.fallbackName);
    }

    @Override
    public final void report(int status, int type, String message) {
        // Status, type and message are passed through unchanged, with only the source name added.
        JsLogger2.log(status, type, message, this.activity.webWrapper.getActivity() != null?this.activity.webWrapper.getActivity().getClass().getSimpleName():this.activity.fallbackName);
    }
}
