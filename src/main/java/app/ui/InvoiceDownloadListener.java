/*
 * Receives download events for one invoice download and mirrors them onto the handler's progress
 * dialog and the bridge callback. Progress updates the dialog's indicator. Completion dismisses
 * the dialog and sends a success result. Failure dismisses the dialog, calls DownloadCache.report
 * and fails the call. The dialog, path and directory are read from the handler at event time.
 */
package app.ui;

import com.bytedance.android.livesdk.browser.dialog.DownloadProgressDialog;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public final class InvoiceDownloadListener implements DownloadCallbacks {
    public final InvoiceDownloadHandler handler;
    public final CompletionBlock<InvoiceDownloadResultModel> completionBlock;
    public final String url;

    public InvoiceDownloadListener(InvoiceDownloadHandler handler, String url, CompletionBlock completionBlock) {
        this.handler = handler;
        this.url = url;
        this.completionBlock = completionBlock;
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        DownloadProgressDialog dialog = this.handler.progressDialog;
        if (dialog != null) {
            // The download progress is copied straight into the indicator's progress field; a null
            // dialog or indicator skips the update.
            int downloadProcess = downloadInfo.getDownloadProcess();
            ProgressIndicator indicator = dialog.progressIndicator;
            if (indicator != null) {
                indicator.progress = downloadProcess;
            }
        }
    }

    @Override
    public void onCompleted(DownloadInfo downloadInfo) {
        DownloadProgressDialog dialog = this.handler.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CompletionBlock<InvoiceDownloadResultModel> callback = this.completionBlock;

        XBaseModel result = ModelFactory.create(InvoiceDownloadResultModel.class, null);
        ((InvoiceDownloadResultModel) result).setPath(this.handler.filePath);
        // Success goes out through BridgeCallbacks.sendResult, carrying the handler's filePath as
        // it stands at completion.
        BridgeCallbacks.sendResult(callback, (XBaseResultModel) result);
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        DownloadProgressDialog dialog = this.handler.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DownloadCache downloadCache = DownloadCache.getInstance();
        // The file name argument here is the handler's method name, as in onDismiss.
        downloadCache.report(1, this.url, this.handler.invoiceDir, this.handler.getName());
        CompletionBlock<InvoiceDownloadResultModel> callback = this.completionBlock;

        XBaseModel result = ModelFactory.create(InvoiceDownloadResultModel.class, null);
        ((InvoiceDownloadResultModel) result).setPath(this.handler.filePath);
        // The failure reply uses code 0 and an empty message, like the other failure replies.
        callback.onFailure(0, "", (XBaseResultModel) result);
    }
}
