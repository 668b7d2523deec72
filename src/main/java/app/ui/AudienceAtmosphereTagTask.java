/*
 * Coroutine body that serializes an atmosphere tag into a JSON string by wrapping it in
 * PublishAtmosphereTag and passing it to JsonParser2.toJson. invoke builds a fresh instance
 * through create with the given continuation and runs it at once with Unit. invokeSuspend has no
 * suspension point, so its return value, the JSON or null, is the direct result. Trace markers
 * bracket the work.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.AtmosphereTagInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.PublishAtmosphereTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.ECAudienceShopBagIconWidget$onMessage$3$params$1",
        f = "ECAudienceShopBagIconWidget.kt",
        l = {}
)
public final class AudienceAtmosphereTagTask extends SuspendLambda implements Function2 {

    public final AtmosphereTagInfo tagInfo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECAudienceShopBagIconWidget@216e.onMessage$3$params$1");
        CoroutineSingletons.getCoroutineSuspended();
        // throwOnFailure rethrows when the resumed value is a failure result, so a failed resume
        // never reaches serialization.
        ResultChecks.throwOnFailure(obj);
        String str = null;
        try {
            str = JsonParser2.toJson(new PublishAtmosphereTag(tagInfo));
        } catch (Exception e) {
            // Serialization failure yields null.
        }
        TraceLogger.end("ECAudienceShopBagIconWidget@216e.onMessage$3$params$1");
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity 2 passed to super matches Function2.
    public AudienceAtmosphereTagTask(AtmosphereTagInfo atmosphereTagInfo, Continuation<? super AudienceAtmosphereTagTask> continuation) {
        super(2, continuation);
        this.tagInfo = atmosphereTagInfo;
    }

    // create copies the captured tag into a new instance bound to the given continuation, so each
    // invoke runs on its own object.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new AudienceAtmosphereTagTask(
                tagInfo,
                (Continuation<Object>) continuation));
    }
}
