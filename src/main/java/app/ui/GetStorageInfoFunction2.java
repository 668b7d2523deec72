/*
 * Async storage-info handler; the params are ignored and only the callback id reaches the
 * GetStorageInfoCoroutine launched in the holder's context.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class GetStorageInfoFunction2 extends FunctionReferenceBase implements Function2 {
    public GetStorageInfoFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "getStorageInfo", "getStorageInfo(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        int i = ((Number) rawId).intValue();
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        CoroutineLauncher6.launch$default(serviceHolder20.context, null, null, new GetStorageInfoCoroutine(serviceHolder20, i, null), 3);
        // SUCCESS_RESULT only acknowledges the launch; it does not carry the storage info.
        return CallbackResult2.SUCCESS_RESULT;
    }
}
