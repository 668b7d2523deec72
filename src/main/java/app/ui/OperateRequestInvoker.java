/*
 * Implements operateRequest: it builds an abort handler from the holder's request manager and
 * passes it the request JSON, answering with the shared success result.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONObject;

/**
 * JavaScript API handler for operateRequest.
 */
public final class OperateRequestInvoker extends FunctionReferenceImpl implements Function2<JSONObject, Integer, JSResponse> {
    public OperateRequestInvoker(RequestModuleHolder requestModuleHolder) {
        super(2, requestModuleHolder, RequestModuleHolder.class, "operateRequest", "operateRequest(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    /** Aborts the request task; failures are ignored. */
    @Override
    public final JSResponse invoke(JSONObject jSONObject, Integer callbackId) {
        RequestModuleHolder requestModuleHolder = (RequestModuleHolder) this.receiver;
        try {
            RequestInitParam requestInitParam;
            // A null manager is passed while the holder has no init param.
            new RequestAbortHandler((requestInitParam = requestModuleHolder.requestHandler) != null ? requestInitParam.requestManager : null).abort(jSONObject);
        } catch (Throwable th) {
            // Any Throwable is swallowed here, so the reply is success whether or not the abort
            // worked.
            th.getMessage();
        }
        return JSResponse.SUCCESS_RESULT;
    }
}
