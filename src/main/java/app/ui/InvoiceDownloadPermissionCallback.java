/*
 * Handles the storage permission result that handle requests when the invoice file already exists
 * below API 33. A denial fails the bridge call with the handler's current path, a grant reports
 * the file through DownloadCache, and the other outcomes do nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class InvoiceDownloadPermissionCallback implements MethodPermissionCallback {
    public final InvoiceDownloadHandler handler;
    public final CompletionBlock<InvoiceDownloadResultModel> completionBlock;
    public final String fileName;

    public InvoiceDownloadPermissionCallback(InvoiceDownloadHandler handler, String fileName, CompletionBlock<InvoiceDownloadResultModel> completionBlock) {
        this.handler = handler;
        this.fileName = fileName;
        this.completionBlock = completionBlock;
    }

    /**
     * Replies through the completion block given at construction rather than the handler's field,
     * using code 0 and an empty message.
     */
    @Override
    public void onDenied(String... permissions) {
        CompletionBlock<InvoiceDownloadResultModel> callback = this.completionBlock;
        XBaseModel result = XModelFactory.createModel(InvoiceDownloadResultModel.class);
        ((InvoiceDownloadResultModel) result).setPath(this.handler.filePath);
        callback.onFailure(0, "", (XBaseResultModel) result);
    }

    @Override
    public void onPartialGranted(String... permissions) {
    }

    @Override
    public void onGranted(String... permissions) {
        // Reports with 1 as the first argument, the handler's URL and directory, and this
        // callback's file name; no bridge reply is sent on grant.
        DownloadCache downloadCache = DownloadCache.getInstance();
        downloadCache.report(1, this.handler.downloadUrl, this.handler.invoiceDir, this.fileName);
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
