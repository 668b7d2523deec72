/*
 * Synchronous remove handler: accepts a string or numeric key, requires a ready MiniGameStorage,
 * schedules a rebuild and returns the removeStorageSync result as JSON.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class RemoveStorageSyncFunction2 extends FunctionReferenceBase implements Function2 {
    public RemoveStorageSyncFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "removeStorageSync", "removeStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        JSONObject jSONObject = (JSONObject) rawParams;
        String str;
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        Object opt = jSONObject.opt("key");
        // Unlike the sync get, blank strings are kept here, so "" is passed on as a key.
        if (opt instanceof String) {
            str = (String) opt;
        } else {
            str = opt instanceof Number ? opt.toString() : null;
        }
        // A missing key, a JSON null or another type such as a boolean arrives here as null and
        // gives INVALID_PARAM_RESULT.
        if (str == null) {
            return CallbackResult2.INVALID_PARAM_RESULT;
        }
        MiniGameStorage service = serviceHolder20.getService();
        if (service == null) {
            return CallbackResult2.NOT_READY_RESULT;
        }
        service.scheduleRebuild();
        return service.removeStorageSync(str).toJson();
    }
}
