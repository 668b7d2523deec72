/*
 * Function reference that launches the getStorageInfo query on the StorageApi's coroutine scope
 * under the given callback id, then returns SUCCESS_RESULT at once; the actual summary is
 * delivered later through the event sink.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class GetStorageInfoFunction extends FunctionReferenceBase implements Function2 {
    public GetStorageInfoFunction(StorageApi storageApi) {
        super(2, storageApi, StorageApi.class, "getStorageInfo", "getStorageInfo(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        int intValue = ((Number) obj2).intValue();
        StorageApi storageApi = (StorageApi) this.receiver;
        CoroutineLauncher.launch(storageApi.api, null, null, new GetStorageInfoContinuation(storageApi, jSONObject, intValue, null), 3);
        return JSResponse.SUCCESS_RESULT;
    }
}
