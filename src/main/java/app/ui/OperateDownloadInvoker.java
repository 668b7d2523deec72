/*
 * Implements operateDownload: it builds an abort handler from the holder's download manager and
 * passes it the request JSON, always answering with the shared success result.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * JavaScript API handler for operateDownload.
 */
public final class OperateDownloadInvoker extends FunctionReferenceImpl implements Function2<JSONObject, Integer, JSResponse> {
    public OperateDownloadInvoker(NetWorkDownloadJSWrap downloadModuleHolder) {
        super(2, downloadModuleHolder, NetWorkDownloadJSWrap.class, "operateDownload", "operateDownload(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    /** Aborts the download task; failures are ignored. */
    @Override
    public final JSResponse invoke(JSONObject jSONObject, Integer callbackId) {
        NetWorkDownloadJSWrap downloadModuleHolder = (NetWorkDownloadJSWrap) this.receiver;
        try {
            DownloadInitParam downloadInitParam;
            // A null manager is passed when the holder has no init param yet.
            new DownloadAbortHandler((downloadInitParam = downloadModuleHolder.downloadHandler) != null ? downloadInitParam.downloadManager : null).abort(jSONObject);
        } catch (Throwable th) {
            // Any Throwable is caught and its message read and dropped, so JavaScript sees success
            // even when the abort fails.
            th.getMessage();
        }
        return JSResponse.SUCCESS_RESULT;
    }
}
