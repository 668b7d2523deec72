/*
 * Async remove handler: hands the raw params, holder and callback id to a RemoveStorageCoroutine
 * launched in the holder's context and returns SUCCESS_RESULT immediately.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class RemoveStorageFunction2 extends FunctionReferenceBase implements Function2 {
    public RemoveStorageFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "removeStorage", "removeStorage(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        JSONObject jSONObject = (JSONObject) rawParams;
        // A missing or non-numeric callback id fails this cast before anything is launched.
        int i = ((Number) rawId).intValue();
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        CoroutineLauncher6.launch$default(serviceHolder20.context, null, null, new RemoveStorageCoroutine(jSONObject, serviceHolder20, i, null), 3);
        return CallbackResult2.SUCCESS_RESULT;
    }
}
