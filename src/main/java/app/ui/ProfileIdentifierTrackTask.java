/*
 * Coroutine body launched by ProfileIdentifierMobUtils.trackEvent that sends one event through
 * EventTracker15.trackEvent, using the captured name and the params of the captured ParamsBuilder.
 * invoke creates a fresh instance for the given continuation and runs it at once. The body returns
 * Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.mob.ProfileIdentifierMobHelper$trackEvent$1",
        f = "ProfileIdentifierMobHelper.kt",
        l = {}
)
public final class ProfileIdentifierTrackTask extends SuspendLambda implements Function2 {

    public final String eventName;

    // The builder is held by reference, and its params are read only when the body runs, so
    // entries added before then are sent.
    public final ParamsBuilder builder;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierMobHelper@8587.trackEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        // throwOnFailure rethrows a failed resume before any event is sent.
        ResultChecks.throwOnFailure(obj);
        EventTracker15.trackEvent(eventName, builder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierMobHelper@8587.trackEvent$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProfileIdentifierTrackTask(String eventName, ParamsBuilder paramsBuilder, Continuation<? super ProfileIdentifierTrackTask> continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.builder = paramsBuilder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create shares the same builder object with the new instance.
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new ProfileIdentifierTrackTask(
                eventName, builder, (Continuation<Object>) continuation));
    }
}
