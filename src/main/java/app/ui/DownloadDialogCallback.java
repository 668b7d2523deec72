/*
 * Wraps another DownloadActionListener. Each choice first dismisses the dialog, then forwards to
 * the delegate, then reports the choice with the author id through DownloadAlertReporter.
 */
package app.ui;

import android.app.Dialog;

public final class DownloadDialogCallback implements DownloadActionListener {
    public final String authorId;
    public final DownloadActionListener delegate;
    public final Dialog dialog;

    /**
     * The delegate is typed as DownloadCheckCallback here but stored as the interface, so only its
     * listener methods are ever called.
     */
    public DownloadDialogCallback(Dialog dialog, DownloadCheckCallback downloadCheckCallback, String str) {
        this.dialog = dialog;
        this.delegate = downloadCheckCallback;
        this.authorId = str;
    }

    @Override
    public final void onCancel() {
        ViewUtils.dismissDialog(this.dialog);
        this.delegate.onCancel();
        DownloadAlertReporter.reportDownloadAlert(this.authorId, "cancel");
    }

    @Override
    public final void onDownload() {
        ViewUtils.dismissDialog(this.dialog);
        this.delegate.onDownload();
        DownloadAlertReporter.reportDownloadAlert(this.authorId, "download");
    }
}
