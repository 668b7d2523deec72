/*
 * Synchronous storage-info handler: reads no parameters, needs a ready MiniGameStorage, schedules
 * a rebuild and serialises getStorageInfoSync through toJson.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class GetStorageInfoSyncFunction2 extends FunctionReferenceBase implements Function2 {
    public GetStorageInfoSyncFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "getStorageInfoSync", "getStorageInfoSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        MiniGameStorage service = ((ServiceHolder20) this.receiver).getService();
        // A null service is reported as NOT_READY_RESULT before any storage work starts.
        if (service == null) {
            return CallbackResult2.NOT_READY_RESULT;
        }
        service.scheduleRebuild();
        return service.getStorageInfoSync().toJson();
    }
}
