/*
 * Implements the downloadFile bridge call on a download holder: it takes a fresh id from the
 * shared task counter, passes a download coroutine built from the holder, request JSON and id to a
 * launcher, and returns a success result with that id as downloadTaskId.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * JavaScript API handler for downloadFile.
 */
public final class DownloadFileInvoker extends FunctionReferenceImpl implements Function2<JSONObject, Integer, JSResponse> {
    public DownloadFileInvoker(NetWorkDownloadJSWrap downloadModuleHolder) {
        super(2, downloadModuleHolder, NetWorkDownloadJSWrap.class, "downloadFile", "downloadFile(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    /** Starts the download in the background and returns its task id. */
    @Override
    public final JSResponse invoke(JSONObject jSONObject, Integer callbackId) {
        try {
            NetWorkDownloadJSWrap downloadModuleHolder = (NetWorkDownloadJSWrap) this.receiver;
            int andIncrement = TaskIdCounter.counter.incrementAndGet();
            X.CoroutineLauncher6.launch(X.CoroutineScopeFactory2.create(X.CoroutineDispatchers.dispatcher), null, null, new DownloadFileCoroutine(downloadModuleHolder, jSONObject, andIncrement, null), 3);
            org.json.JSONObject jSONObject2 = new org.json.JSONObject();
            jSONObject2.put("downloadTaskId", andIncrement);
            return new JSResponse(new JsResult(true, jSONObject2, null, null), 0);
        } catch (Throwable t) {
            // sneakyThrow rethrows any Throwable unchanged, including a checked JSONException from
            // put; the outer throw is there only because Java needs the catch block to end in a
            // throw or return.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
