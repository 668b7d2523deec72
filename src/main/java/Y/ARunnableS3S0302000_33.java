/*
 * Delivers the result of a finished file download on a deferred run, and the kind chooses between
 * two callback styles. Kind 0 fills a DownloadFileResult model made by ModelFactory and passes it
 * to BridgeCallbacks.callbackSuccess with a CompletionBlock. Kind 1 fills an HttpFailureInfo and
 * calls HttpCallback.onSuccess. Both copy the same four values that the constructor stores in
 * shared fields: the HTTP code, the client code, the header map and the file Uri. Each body runs
 * inside a TraceLogger bracket, and exceptions that ExceptionFilter does not mark ignorable are
 * rethrown.
 */
package Y;

import app.ui.BridgeCallbacks;
import app.ui.DownloadFileResult;
import app.ui.ExceptionFilter;
import app.ui.HttpCallback;
import app.ui.HttpFailureInfo;
import app.ui.ModelFactory;
import app.ui.TraceLogger;

import android.net.Uri;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

public class ARunnableS3S0302000_33 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int kind;
    /**
     * A CompletionBlock for kind 0 and an HttpCallback for kind 1.
     */
    public Object callback;
    public int httpCode;
    public int clientCode;
    public Object headers;
    /**
     * Must hold a non-null Uri, because both bodies call toString() on it. A null value ends in a
     * NullPointerException, which then passes through ExceptionFilter.
     */
    public Object fileUri;

    public ARunnableS3S0302000_33(Object callback, int httpCode, int clientCode, Object headers, Object fileUri, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.httpCode = httpCode;
        this.clientCode = clientCode;
        this.headers = headers;
        this.fileUri = fileUri;
    }

    public static final void runNotifyCompletionBlock(ARunnableS3S0302000_33 runnable) {
        TraceLogger.begin("XDownloadFileMethod@208.handleAndCallbackSuccess$1");
        try {
            runnable.notifyCompletionBlock();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("XDownloadFileMethod@208.handleAndCallbackSuccess$1");
    }

    public static final void runNotifyCallback(ARunnableS3S0302000_33 runnable) {
        TraceLogger.begin("XDownloadFileMethod@53bf.handleAndCallbackSuccess$1");
        try {
            runnable.notifyCallback();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("XDownloadFileMethod@53bf.handleAndCallbackSuccess$1");
    }

    public final void notifyCompletionBlock() {
        CompletionBlock completionBlock = (CompletionBlock) this.callback;
        // The generic XBaseModel from the factory is cast to DownloadFileResult so it can be
        // filled, and then to XBaseResultModel for the callback. The factory must therefore return
        // an object of both types.
        XBaseModel model = ModelFactory.createModel(DownloadFileResult.class, null);
        int httpCode = this.httpCode;
        int clientCode = this.clientCode;
        Map headers = (Map) this.headers;
        Uri uri = (Uri) this.fileUri;
        DownloadFileResult downloadFileResult = (DownloadFileResult) model;
        downloadFileResult.setHttpCode(httpCode);
        downloadFileResult.setClientCode(clientCode);
        downloadFileResult.setHeader(headers);
        // The path is the Uri's full string form, scheme included, not a path taken out of it.
        downloadFileResult.setFilePath(uri.toString());
        BridgeCallbacks.callbackSuccess(completionBlock, (XBaseResultModel) model);
    }

    public final void notifyCallback() {
        HttpCallback httpCallback = (HttpCallback) this.callback;
        HttpFailureInfo httpFailureInfo = new HttpFailureInfo();
        int httpCode = this.httpCode;
        int clientCode = this.clientCode;
        Map headers = (Map) this.headers;
        Uri uri = (Uri) this.fileUri;
        httpFailureInfo.httpCode = httpCode;
        httpFailureInfo.clientCode = clientCode;
        httpFailureInfo.headers = headers;
        httpFailureInfo.filePath = uri.toString();
        // This body always reports through onSuccess, and it passes an empty string as the second
        // argument.
        httpCallback.onSuccess(httpFailureInfo, "");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runNotifyCompletionBlock(this);
                return;
            case 1:
                runNotifyCallback(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
