/*
 * Coroutine body that turns a Gson JSON payload into a map and reports it as an
 * "org_identifier_click" event. The payload's string form is parsed by JsonParser2.fromJson
 * against the LinkedHashMap class. putAllMap copies every entry into a ParamsBuilder, and
 * EventTracker15.trackEvent sends the params. invoke creates a fresh instance for the given
 * continuation and runs it at once, and the body returns Unit without suspending.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.mob.ProfileIdentifierMobHelper$mobComponentClick$1",
        f = "ProfileIdentifierMobHelper.kt",
        l = {}
)
public final class ComponentClickReportTask extends SuspendLambda implements Function2 {

    public final com.google.gson.n payload;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierMobHelper@8587.mobComponentClick$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        // A payload that cannot be parsed is skipped.
        Map map = null;
        try {
            // getClass on a new LinkedHashMap gives the raw LinkedHashMap class, because generic
            // arguments are erased at runtime.
            map = (Map) JsonParser2.fromJson(payload.toString(),
                    new LinkedHashMap<String, String>().getClass());
        } catch (Exception e) {
        }
        // A null map, whether from a failed parse or a null parse result, sends no event.
        if (map != null) {
            ParamsBuilder builder = new ParamsBuilder();
            builder.putAllMap(map);
            EventTracker15.trackEvent("org_identifier_click", builder.params);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierMobHelper@8587.mobComponentClick$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity 2 passed to super matches Function2.
    public ComponentClickReportTask(com.google.gson.n payload, Continuation<? super ComponentClickReportTask> continuation) {
        super(2, continuation);
        this.payload = payload;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create gives the same payload object to the new instance.
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new ComponentClickReportTask(
                payload, (Continuation<Object>) continuation));
    }
}
