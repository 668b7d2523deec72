package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * Callable bound to a SystemInfoApi for the synchronous request; it builds the same response as
 * the property call and returns it.
 */
public final class GetSystemInfoSyncFunction extends FunctionReferenceBase implements Function2 {
    public GetSystemInfoSyncFunction(SystemInfoApi systemInfoApi) {
        super(2, systemInfoApi, SystemInfoApi.class, "getSystemInfoSync", "getSystemInfoSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object param, Object cbid) {
        ((Number) cbid).intValue();
        // The callback id is cast but not used, and the argument object is ignored.
        JSResponse jSResponse = ((SystemInfoApi) this.receiver).buildSystemInfo();

        return jSResponse;
    }
}
