/*
 * Synchronous get handler: normalises the key, checks that storage is ready, schedules a rebuild
 * and returns the getStorageSync result as JSON.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class GetStorageSyncFunction2 extends FunctionReferenceBase implements Function2 {
    public GetStorageSyncFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "getStorageSync", "getStorageSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        JSONObject jSONObject = (JSONObject) rawParams;
        String str;
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        // The key may be a string or a number; a number is turned into text, so key 7 becomes "7".
        Object opt = jSONObject.opt("key");
        if (opt instanceof String) {
            // Blank strings such as "  " are nulled here, so the check below rejects them.
            if (StringsKt.isBlank((String) opt)) {
                opt = null;
            }
            str = (String) opt;
        } else {
            str = opt instanceof Number ? opt.toString() : null;
        }
        // Validation comes before the service lookup, so a bad key gives INVALID_PARAM_RESULT even
        // when storage is not ready.
        if (str == null) {
            return CallbackResult2.INVALID_PARAM_RESULT;
        }
        MiniGameStorage service = serviceHolder20.getService();
        if (service == null) {
            return CallbackResult2.NOT_READY_RESULT;
        }
        service.scheduleRebuild();
        return service.getStorageSync(str).toJson();
    }
}
