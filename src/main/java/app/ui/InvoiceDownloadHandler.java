/*
 * Implements the invoice download bridge call. handle stores the caller's completion block,
 * creates a progress dialog that calls back into onDismiss, and starts the download through the
 * shared DownloadCache with an InvoiceDownloadListener that updates the dialog and replies. It
 * then builds a target path from a hash of the URL under the invoice directory. If that file
 * already exists, it calls DownloadCache.report, directly on API 33 and above or after a storage
 * permission request below that, and lengthens the timer delay to 500 ms. The fields are shared
 * state that the listener and the permission callbacks read, so handle runs before them; release
 * clears pending downloads and disposes the timer.
 */
package app.ui;

import Y.MultiActionConsumer4;

import android.os.Build;

import com.bytedance.android.livesdk.browser.dialog.DownloadProgressDialog;
import com.bytedance.bpea.cert.token.TokenCert;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;

public final class InvoiceDownloadHandler extends AbstractInvoiceBridgeMethod implements DialogDismissCallback {
    /**
     * Invoice directory, set in handle only when the bridge SDK context has a context; the report
     * calls pass it along.
     */
    public String invoiceDir;
    /**
     * Callback for the current call; onDismiss and InvoiceStoragePermissionCallback reply through
     * it and skip the reply while it is null.
     */
    public CompletionBlock<InvoiceDownloadResultModel> completionBlock;
    /**
     * Subscription to the delay timer started in handle; release disposes it.
     */
    public Disposable4 timerDisposable;
    public DownloadProgressDialog progressDialog;
    /**
     * Target file path; it starts empty, and both success and failure results carry its value at
     * the moment they are built.
     */
    public String filePath = "";
    /**
     * Requested URL, assigned only after the download has already been started.
     */
    public String downloadUrl;

    /**
     * Runs when the progress dialog is dismissed. It reports through DownloadCache, directly on
     * API 33 and above or through a storage permission request below that, then fails the call
     * with code 0, an empty message and the current path, without waiting for the permission
     * result.
     */
    @Override
    public final void onDismiss() {
        if (Build.VERSION.SDK_INT >= 33) {
            DownloadCache.getInstance().report(1, this.downloadUrl, this.invoiceDir, getName());
        } else {
            // A null bridge context passes null to ViewUtils.unwrapContext for the permission
            // requester.
            BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
            TokenCert cert = TokenCert.Companion.with("bpea-live_recharge_invoice_delete_undownload");
            new PermissionRequester5(ViewUtils.unwrapContext(bridgeSdkContext != null ? bridgeSdkContext.getContext() : null), cert).request(new InvoiceStoragePermissionCallback(this), false, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        CompletionBlock<InvoiceDownloadResultModel> callback = this.completionBlock;
        if (callback != null) {
            XBaseModel result = ModelFactory.create(InvoiceDownloadResultModel.class, null);
            ((InvoiceDownloadResultModel) result).setPath(this.filePath);
            callback.onFailure(0, "", (XBaseResultModel) result);
        }
    }

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext bridgeContext) {
        InvoiceDownloadParamModel invoiceDownloadParamModel = (InvoiceDownloadParamModel) params;
        // When no host context exists, nothing runs and the callback is not invoked.
        if (ResourceUtils4.getHostContext() != null) {
            completionBlock = callback;
            DownloadProgressDialog dialog = new DownloadProgressDialog();
            // The handler is the dialog's dismiss callback, so closing the dialog leads to
            // onDismiss.
            dialog.dismissCallback = this;
            progressDialog = dialog;
            String url = invoiceDownloadParamModel.getUrl();
            // The listener keeps this handler and reads progressDialog, filePath and invoiceDir
            // from it when events fire, not when it is created.
            InvoiceDownloadListener listener = new InvoiceDownloadListener(this, url, callback);
            DownloadCache downloadCache = DownloadCache.getInstance();
            downloadCache.download(url, listener);

            this.downloadUrl = invoiceDownloadParamModel.getUrl();
            // An empty URL skips path building and falls through to an immediate failure reply
            // with the current path.
            if (!StringUtils7.isEmpty(this.downloadUrl)) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                String str = this.downloadUrl;
                // The file name is DownloadCache.hashOf of the URL's UTF-8 bytes plus a .pdf
                // suffix; for example, a hash of abc gives abc.pdf.
                String hashOf = DownloadCache.hashOf(str != null ? str.getBytes(Charsets.UTF_8) : null);
                sb.append(hashOf);
                sb.append(".pdf");
                String fileName = StringBuilderUtils.build(sb);

                BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
                // The directory and path are set only when a context is available, otherwise
                // filePath keeps its earlier value; with directory D and hash H, filePath becomes
                // D/H.pdf.
                if (bridgeSdkContext != null && bridgeSdkContext.getContext() != null) {
                    ApiEndpoint endpoint = ApiEndpoint.INVOICE;
                    String fullPathWithoutPostSuffix = endpoint.getFullPathWithoutPostSuffix();
                    this.invoiceDir = fullPathWithoutPostSuffix;
                    filePath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(fullPathWithoutPostSuffix).append('/').append(fileName));
                }

                LocalFile file = new LocalFile(filePath);
                long delay = 0L;
                // An existing file triggers a report, immediately or after a permission grant, and
                // pushes the timer delay from 0 to 500 ms.
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        DownloadCache.getInstance().report(1, this.downloadUrl, this.invoiceDir, fileName);
                    } else {
                        BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
                        InvoiceDownloadPermissionCallback permissionCallback = new InvoiceDownloadPermissionCallback(this, fileName, callback);
                        TokenCert cert = TokenCert.Companion.with("bpea-live_recharge_invoice_download");
                        new PermissionRequester5(ViewUtils.unwrapContext(bridgeSdkContext2 != null ? bridgeSdkContext2.getContext() : null), cert).request(permissionCallback, false, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    delay = 500L;
                }

                try {
                    // The timer waits on the IO scheduler, then MultiActionConsumer4 runs on the
                    // main scheduler with this handler, the callback and the file name; the
                    // disposable is kept so that release can cancel it.
                    this.timerDisposable = (Disposable4) Observable4.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(new MultiActionConsumer4(this, callback, fileName, 14));
                    return;
                } catch (Exception e) {
                    XBaseModel result = ModelFactory.create(InvoiceDownloadResultModel.class, null);
                    ((InvoiceDownloadResultModel) result).setPath(filePath);
                    callback.onFailure(0, "", (XBaseResultModel) result);
                    return;
                }
            }
            XBaseModel result = ModelFactory.create(InvoiceDownloadResultModel.class, null);
            ((InvoiceDownloadResultModel) result).setPath(filePath);
            callback.onFailure(0, "", (XBaseResultModel) result);
        }
    }

    /**
     * After the base cleanup, clears the pendingDownloads of the DownloadCache singleton and
     * disposes the timer if one was started.
     */
    @Override
    public final void release() {
        super.release();
        DownloadCache.getInstance().pendingDownloads.clear();
        Disposable4 disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Returns true only when the bridge SDK context, its wrapper and its config are all non-null
     * and the config's context type is WEB; any missing link gives false.
     */
    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeContextWrapper contextWrapper;
        BridgeConfig config;
        BridgeContext bridgeContext = null;
        if (!(bridgeSdkContext == null || (contextWrapper = bridgeSdkContext.getContextWrapper()) == null || (config = contextWrapper.info.config) == null)) {
            bridgeContext = config.contextType;
        }

        return bridgeContext == BridgeContext.WEB;
    }
}
