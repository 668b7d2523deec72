/*
 * Same key checks and removal as RemoveStorageFunction, but it only returns the response and never
 * notifies the event sink. The callback id is cast to Number and ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class RemoveStorageSyncFunction extends FunctionReferenceBase implements Function2 {
    public RemoveStorageSyncFunction(StorageApi storageApi) {
        super(2, storageApi, StorageApi.class, "removeStorageSync", "removeStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        ((Number) obj2).intValue();
        StorageApi storageApi = (StorageApi) this.receiver;
        storageApi.getClass();
        // has together with isNull rejects both an absent key and an explicit JSON null, so {} and
        // {"key": null} both give INVALID_PARAM_RESULT.
        if (jSONObject.has("key") && !jSONObject.isNull("key")) {
            Object opt = jSONObject.opt("key");
            if (!(opt instanceof String)) {
                return JSResponse.INVALID_PARAM_RESULT;
            }
            String str = (String) opt;
            StorageService service = storageApi.getService();
            if (service != null) {
                return service.removeItem(str).toResponse();
            }
            return JSResponse.NOT_READY_RESULT;
        }
        return JSResponse.INVALID_PARAM_RESULT;
    }
}
