package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * Callable bound to a SystemInfoApi that returns the built system-info response directly; the JSON
 * argument is never read.
 */
public final class GetSystemInfoPropertyFunction extends FunctionReferenceBase implements Function2 {
    public GetSystemInfoPropertyFunction(SystemInfoApi systemInfoApi) {
        super(2, systemInfoApi, SystemInfoApi.class, "getSystemInfoProperty", "getSystemInfoProperty(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object param, Object cbid) {
        ((Number) cbid).intValue();
        // The callback id is only cast; the result goes back as the return value, not through the
        // registry.
        JSResponse jSResponse = ((SystemInfoApi) this.receiver).buildSystemInfo();

        return jSResponse;
    }
}
