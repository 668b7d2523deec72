/*
 * Adapts download events for sharing an Aweme photo. It keeps the progress dialog updated, and on
 * start, cancel and finish it records a download_duration in the share package extras. On finish
 * it dismisses the dialog, logs share, download and mob events, and resumes the waiting
 * continuation with a one-element path array. Start and cancel instead pass false to the ability
 * handler's result callback. The two ElapsedTime holders are shared with the caller, so each of
 * these events overwrites startTime's element.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.improve.handler.AwemePhotoShareAbilityHandler;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;

import kotlin.Pair;

public final class AwemePhotoDownloadCallback implements DownloadCallback {
    public final Context context;
    public final AwemeSharePackage sharePackage;
    /**
     * Each event writes the current time into startTime's element and measures it against
     * endTime's element.
     */
    public final ElapsedTime startTime;
    public final ElapsedTime endTime;
    public final Aweme aweme;
    public final PanelItem shareChannel;
    public final SuspendContinuation<String[]> continuation;
    public final AwemePhotoShareAbilityHandler abilityHandler;
    public final DownloadProgressDialog progressDialog;

    /**
     * The continuation parameter is typed CancellableSuspension but is assigned to a
     * SuspendContinuation<String[]> field, so that type must be a subtype of it.
     */
    public AwemePhotoDownloadCallback(DownloadProgressDialog progressDialog, Context context, AwemeSharePackage sharePackage, ElapsedTime startTime, ElapsedTime endTime, Aweme aweme, PanelItem shareChannel, CancellableSuspension continuation, AwemePhotoShareAbilityHandler abilityHandler) {
        this.progressDialog = progressDialog;
        this.context = context;
        this.sharePackage = sharePackage;
        this.startTime = startTime;
        this.endTime = endTime;
        this.aweme = aweme;
        this.shareChannel = shareChannel;
        this.continuation = continuation;
        this.abilityHandler = abilityHandler;
    }

    @Override
    public final void onStart() {
        this.startTime.element = System.currentTimeMillis();
        // Example: if the current time is 5000 and endTime holds 2000, then 3000 is stored under
        // download_duration.
        this.sharePackage.extras.putLong("download_duration", this.startTime.element - this.endTime.element);
        this.abilityHandler.resultCallback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onFinished(String str, int i, String str2, BasePresenter<?, ?> presenter, Pair<Integer, String> pair) {
        this.startTime.element = System.currentTimeMillis();
        this.sharePackage.extras.putLong("download_duration", this.startTime.element - this.endTime.element);
        DownloadDialogHelper.dismissDialog(this.context, this.progressDialog);
        Aweme aweme = this.aweme;
        String enterFrom = this.sharePackage.extras.getString("enter_from");
        // A missing enter_from is sent as an empty string. The status i is passed through
        // unchanged, along with the channel key and the type short.
        ShareEventHelper.sendShareEvent(aweme, enterFrom == null ? "" : enterFrom, this.shareChannel.key(), "short", null, i, 1);
        DownloadMobHelper.logDownloadResult(1, this.aweme, DownloadFailureState.downloadSource, str2);
        EventReporter.sendEvent(this.aweme.getAid(), this.aweme.getAwemeType(), presenter, pair);
        SuspendContinuation<String[]> continuation = this.continuation;
        // A null path becomes an empty string, so the continuation always receives exactly one
        // element.
        String[] paths = {str == null ? "" : str};
        ResultValue.constructor_impl(paths);
        continuation.resumeWith(paths);
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onCancel() {
        this.startTime.element = System.currentTimeMillis();
        this.sharePackage.extras.putLong("download_duration", this.startTime.element - this.endTime.element);
        this.abilityHandler.resultCallback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onProgress(int i) {
        DownloadProgressDialog progressDialog = this.progressDialog;
        // Progress is applied only while the dialog is showing, so updates that arrive after
        // dismissal are dropped.
        if (progressDialog.isShowing()) {
            progressDialog.setProgress(i);
        }
    }
}
