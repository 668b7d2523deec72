/*
 * Permission callback used by onDismiss. A denial fails the call through the handler's current
 * completion block, a grant reports through DownloadCache, and the other outcomes are ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class InvoiceStoragePermissionCallback implements MethodPermissionCallback {
    public final InvoiceDownloadHandler handler;

    public InvoiceStoragePermissionCallback(InvoiceDownloadHandler handler) {
        this.handler = handler;
    }

    /**
     * The completion block is read from the handler at event time, so a null block skips the reply
     * entirely.
     */
    @Override
    public void onDenied(String... permissions) {
        CompletionBlock<InvoiceDownloadResultModel> callback = this.handler.completionBlock;
        if (callback != null) {
            XBaseModel result = XModelFactory.createModel(InvoiceDownloadResultModel.class);
            ((InvoiceDownloadResultModel) result).setPath(this.handler.filePath);
            callback.onFailure(0, "", (XBaseResultModel) result);
        }
    }

    @Override
    public void onPartialGranted(String... permissions) {
    }

    @Override
    public void onGranted(String... permissions) {
        // Passes the handler's method name where the other callbacks pass a file name, together
        // with 1, the URL and the invoice directory.
        DownloadCache downloadCache = DownloadCache.getInstance();
        downloadCache.report(1, this.handler.downloadUrl, this.handler.invoiceDir, this.handler.getName());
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
