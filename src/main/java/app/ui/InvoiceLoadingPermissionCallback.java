/*
 * Permission callback that, on denial, dismisses the handler's progress dialog and fails the
 * bridge call with the handler's current path. On grant, it reports the file through
 * DownloadCache, passing 0 as the first argument and its own file name. It ignores the other
 * outcomes.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class InvoiceLoadingPermissionCallback implements MethodPermissionCallback {
    public final InvoiceDownloadHandler handler;
    public final CompletionBlock<InvoiceDownloadResultModel> completionBlock;
    public final String fileName;

    public InvoiceLoadingPermissionCallback(InvoiceDownloadHandler handler, String fileName, CompletionBlock<InvoiceDownloadResultModel> completionBlock) {
        this.handler = handler;
        this.fileName = fileName;
        this.completionBlock = completionBlock;
    }

    /**
     * The dialog may be null; the failure reply still goes out through the completion block
     * captured at construction, with code 0 and an empty message.
     */
    @Override
    public void onDenied(String... permissions) {
        DialogFragment dialog = this.handler.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CompletionBlock<InvoiceDownloadResultModel> callback = this.completionBlock;
        XBaseModel result = XModelFactory.createModel(InvoiceDownloadResultModel.class);
        ((InvoiceDownloadResultModel) result).setPath(this.handler.filePath);
        callback.onFailure(0, "", (XBaseResultModel) result);
    }

    @Override
    public void onPartialGranted(String... permissions) {
    }

    /**
     * This grant path differs from InvoiceDownloadPermissionCallback in passing 0 instead of 1 to
     * report; no reply is sent here.
     */
    @Override
    public void onGranted(String... permissions) {
        DownloadCache downloadCache = DownloadCache.getInstance();
        downloadCache.report(0, this.handler.downloadUrl, this.handler.invoiceDir, this.fileName);
    }

    @Override
    public void onCancelled(String... permissions) {
    }

    @Override
    public void onError(String message, String... permissions) {
    }

    @Override
    public void onNeverAskAgain(String... permissions) {
    }
}
