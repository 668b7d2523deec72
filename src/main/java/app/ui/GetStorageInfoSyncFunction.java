/*
 * Synchronous getStorageInfo: it queries on the calling thread and returns the summary directly.
 * The callback id is only cast to Number, so an argument that is not a number throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class GetStorageInfoSyncFunction extends FunctionReferenceBase implements Function2 {
    public GetStorageInfoSyncFunction(StorageApi storageApi) {
        super(2, storageApi, StorageApi.class, "getStorageInfoSync", "getStorageInfoSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        return ((StorageApi) this.receiver).getStorageInfo();
    }
}
