/*
 * Status listener for an Aweme photo download that shares its timers, share package and
 * continuation with the caller. Success, cancel and failure each stamp the current time into
 * startTime and store its gap from endTime as download_duration. Success resumes the continuation
 * with the saved path. Cancel and failure pass false to the ability handler's result callback.
 * Start and progress are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.improve.handler.AwemePhotoShareAbilityHandler;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;

public final class AwemePhotoDownloadListener implements DownloadStatusListener {
    public final ElapsedTime startTime;
    public final AwemeSharePackage sharePackage;
    public final ElapsedTime endTime;
    public final SuspendContinuation<String[]> continuation;
    public final AwemePhotoShareAbilityHandler abilityHandler;

    public AwemePhotoDownloadListener(ElapsedTime startTime, AwemeSharePackage sharePackage, ElapsedTime endTime, CancellableSuspension continuation, AwemePhotoShareAbilityHandler abilityHandler) {
        this.startTime = startTime;
        this.sharePackage = sharePackage;
        this.endTime = endTime;
        this.continuation = continuation;
        this.abilityHandler = abilityHandler;
    }

    @Override
    public final void onSuccess(String str) {
        this.startTime.element = System.currentTimeMillis();
        this.sharePackage.extras.putLong("download_duration", this.startTime.element - this.endTime.element);
        SuspendContinuation<String[]> continuation = this.continuation;
        // A null path becomes an empty string, so the array always holds one entry.
        String[] paths = {str == null ? "" : str};
        ResultValue.constructor_impl(paths);
        continuation.resumeWith(paths);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
        this.startTime.element = System.currentTimeMillis();
        this.sharePackage.extras.putLong("download_duration", this.startTime.element - this.endTime.element);
        this.abilityHandler.resultCallback.invoke(Boolean.FALSE);
        // Cancel also clears both shared DownloadFailureState flags, while failure leaves them as
        // they are.
        DownloadFailureState.cancelled = false;
        DownloadFailureState.failed = false;
    }

    @Override
    public final void onFailed() {
        this.startTime.element = System.currentTimeMillis();
        this.sharePackage.extras.putLong("download_duration", this.startTime.element - this.endTime.element);
        this.abilityHandler.resultCallback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onProgress(int i) {
    }
}
