/*
 * Handler for the asynchronous clear call: it ignores the params, launches a ClearStorageCoroutine
 * with the holder and callback id, and returns SUCCESS_RESULT at once.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ClearStorageFunction2 extends FunctionReferenceBase implements Function2 {
    public ClearStorageFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "clearStorage", "clearStorage(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        // rawId must be a Number; any other type fails this cast with ClassCastException.
        int i = ((Number) rawId).intValue();
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        CoroutineLauncher6.launch$default(serviceHolder20.context, null, null, new ClearStorageCoroutine(serviceHolder20, i, null), 3);
        return CallbackResult2.SUCCESS_RESULT;
    }
}
