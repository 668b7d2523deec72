/*
 * Handles cancelling a download. It stops the transfer and records a download_cancel behaviour
 * only while DownloadState.downloading is set, and it dismisses the progress dialog either way. It
 * then logs a download_cancel event carrying enter_from, group_id and download_method.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feedback.runtime.behavior.RuntimeBehaviorServiceImpl;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class DownloadCancelAction implements CancelCallback {
    @Override
    public final void execute() {
        // Cancellation is requested only while a download is marked active, but the dialog is
        // dismissed in both cases.
        if (DownloadState.downloading) {
            ShareServiceHolder.INSTANCE.cancelDownload();
            RuntimeBehaviorServiceImpl.getInstance().recordBehavior("download_cancel");
        }
        DownloadDialogHelper.dismissDialog(this.context, this.progressDialog);
        EventMapBuilder params = new EventMapBuilder();
        String downloadMethod = null;
        BaseBundle extras;
        String enterFrom;
        // enter_from and download_method both stay null when the share package or its extras
        // bundle is null, or when the key is missing. They are then appended as null.
        if (this.sharePackage != null && (extras = this.sharePackage.extras) != null) {
            enterFrom = extras.getString("enter_from");
        } else {
            enterFrom = null;
        }
        params.appendParam("enter_from", enterFrom);
        params.appendParam("group_id", this.aweme.getAid());
        if (this.sharePackage != null) {
            BaseBundle packageExtras = this.sharePackage.extras;
            if (packageExtras != null) {
                downloadMethod = packageExtras.getString("download_method");
            }
        }
        params.appendParam("download_method", downloadMethod);
        EventLogger.onEvent("download_cancel", params.map);
    }

    public final Context context;
    public final Aweme aweme;
    public final SharePackage sharePackage;
    public final DownloadProgressDialog progressDialog;

    public DownloadCancelAction(Context context, Aweme aweme, SharePackage sharePackage, DownloadProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.sharePackage = sharePackage;
        this.aweme = aweme;
    }
}
