/*
 * Synchronous getStorage: it passes the request JSON straight to the StorageApi on the calling
 * thread and returns its response. The callback id is only cast to Number and is not passed on.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class GetStorageSyncFunction extends FunctionReferenceBase implements Function2 {
    public GetStorageSyncFunction(StorageApi storageApi) {
        super(2, storageApi, StorageApi.class, "getStorageSync", "getStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        ((Number) obj2).intValue();
        return ((StorageApi) this.receiver).getStorage(jSONObject);
    }
}
