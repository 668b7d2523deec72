/*
 * Synchronous clear handler: returns NOT_READY_RESULT when no MiniGameStorage is available,
 * otherwise schedules a rebuild and returns the clear result as JSON.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ClearStorageSyncFunction2 extends FunctionReferenceBase implements Function2 {
    public ClearStorageSyncFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "clearStorageSync", "clearStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        MiniGameStorage service = ((ServiceHolder20) this.receiver).getService();
        if (service == null) {
            return CallbackResult2.NOT_READY_RESULT;
        }
        // scheduleRebuild runs before the storage call in each sync handler here.
        service.scheduleRebuild();
        return service.clearStorageSync().toJson();
    }
}
