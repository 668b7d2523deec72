/*
 * Relays the outcome of cancelling a multi-cohost application to a bridge callback. On success it
 * sends a result with null code and message and shows a toast; on error it sends the error's code
 * and message, shows an invite error and logs monitor code 803.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CohostApplyCallback implements ResultCallback29<JoinCancelResult> {
    public final BridgeCallback2<ApplyResult2> callback;
    public CohostApplyCallback(BridgeCallback2<ApplyResult2> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onError(MultiHostError error, Throwable throwable) {
        // A null throwable skips the whole branch, so the bridge callback gets no result.
        if (throwable != null) {
            callback.onSuccess(new ApplyResult2(error.errorCode, error.errorMessage, 51));
            CoHostInviteUtil.showInviteError(DisplayUtils3.getHostContext(), throwable, false);
            CoHostMonitor.INSTANCE.logError(803, "cancel multi_cohost application failed", throwable, null);
        }
    }

    @Override
    public final void onSuccess(CoHostResponse response) {
        callback.onSuccess(new ApplyResult2(null, null, 63));
        ToastUtils.showToastRes(R.string.nk8);
    }
}
