/*
 * Coroutine body that builds the JSON string for an atmosphere tag shown during a broadcast. It
 * wraps the captured tag in PublishAtmosphereTag and passes it to JsonParser2.toJson, returning
 * the string or null. invoke makes a new instance through create for the given continuation and
 * runs it straight away with Unit. The body never suspends, so the string is its direct result.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.AtmosphereTagInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.PublishAtmosphereTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.broadcaster.duringlive.slot.ECDuringLiveBroadcasterWidget$onMessage$3$params$1",
        f = "ECDuringLiveBroadcasterWidget.kt",
        l = {}
)
public final class DuringLiveAtmosphereTagTask extends SuspendLambda implements Function2 {

    public final AtmosphereTagInfo tagInfo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.onMessage$3$params$1");
        CoroutineSingletons.getCoroutineSuspended();
        // throwOnFailure sits outside the try, so a failed resume propagates instead of becoming a
        // null result.
        ResultChecks.throwOnFailure(obj);
        String str = null;
        try {
            str = JsonParser2.toJson(new PublishAtmosphereTag(tagInfo));
        } catch (Exception e) {
            // Serialization failure yields null.
        }
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.onMessage$3$params$1");
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity 2 handed to super matches Function2.
    public DuringLiveAtmosphereTagTask(AtmosphereTagInfo tagInfo, Continuation<? super DuringLiveAtmosphereTagTask> continuation) {
        super(2, continuation);
        this.tagInfo = tagInfo;
    }

    // create carries the captured tag over to a new instance bound to the supplied continuation.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new DuringLiveAtmosphereTagTask(
                tagInfo, (Continuation<Object>) continuation));
    }
}
