/*
 * Finishes a cancel request for a multi-host invitation. Success reports an ApplyResult with code
 * 63 and shows a toast. Failure is still delivered through onSuccess, as code 51 with the error
 * code and message. It then shows the invite error and reports to CoHostMonitor under 802, but
 * only when a throwable exists.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Callback for co-host invitation cancellation
 */
public final class CohostInviteCallback implements RequestCallback<JoinCancelResult> {
    public final ResultCallback<ApplyResult> callback;

    public CohostInviteCallback(ResultCallback<ApplyResult> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(CoHostResponse response) {
        callback.onSuccess(new ApplyResult(null, null, 63));
        ToastUtils.showToast(R.string.nk3);
    }

    @Override
    public final void onError(MultiHostError errorInfo, Throwable throwable) {
        // The callback is not null-checked here or in onSuccess, so it must be set.
        callback.onSuccess(new ApplyResult(
            Integer.valueOf(errorInfo.errorCode),
            errorInfo.message,
            51));

        CoHostInviteUtil.showInviteError(DisplayUtils.getHostContext(), throwable, false);
        if (throwable != null) {
            CoHostMonitor.INSTANCE.reportError(802, "cancel multi_cohost link invitation failed", throwable, null);
        }
    }
}
