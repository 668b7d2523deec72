/*
 * Removes one stored item on the calling thread, then reports the response to the event sink under
 * the callback id and also returns it. A missing, null or non-string "key", such as {"key": 5},
 * gives INVALID_PARAM_RESULT, and a null service gives NOT_READY_RESULT. Otherwise the removal
 * result is converted with toResponse.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class RemoveStorageFunction extends FunctionReferenceBase implements Function2 {
    public RemoveStorageFunction(StorageApi storageApi) {
        super(2, storageApi, StorageApi.class, "removeStorage", "removeStorage(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSResponse jSResponse;
        JSONObject jSONObject = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        StorageApi storageApi = (StorageApi) this.receiver;
        storageApi.getClass();
        if (jSONObject.has("key") && !jSONObject.isNull("key")) {
            Object opt = jSONObject.opt("key");
            if (!(opt instanceof String)) {
                jSResponse = JSResponse.INVALID_PARAM_RESULT;
            } else {
                String str = (String) opt;
                StorageService service = storageApi.getService();
                if (service != null) {
                    jSResponse = service.removeItem(str).toResponse();
                } else {
                    jSResponse = JSResponse.NOT_READY_RESULT;
                }
            }
        } else {
            jSResponse = JSResponse.INVALID_PARAM_RESULT;
        }
        // The sink is notified for every outcome, including invalid parameters, whenever both a
        // binding and a sink exist.
        StorageBinding storageBinding = storageApi.storageService;
        JsApiEventSink jsApiEventSink;
        if (storageBinding != null && (jsApiEventSink = storageBinding.eventSink) != null) {
            jsApiEventSink.onOperationDone(intValue, jSResponse);
        }
        return jSResponse;
    }
}
