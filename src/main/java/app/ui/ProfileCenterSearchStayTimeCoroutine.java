/*
 * Suspend lambda that reports a profile_center_search_stay_time analytics event carrying an action
 * type and a duration. invoke creates a fresh instance through create, bound to the caller's
 * continuation, and runs invokeSuspend directly. The body builds the parameters with
 * ParamsBuilder, sends them, and returns Unit without suspending, between two trace marks.
 */
package app.ui;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.platform.base.statistics.ProfilePlatformStatistics$sendCenterSearchStayTimeEvent$1", f = "ProfilePlatformStatistics.kt", l = {}, m = "invokeSuspend")
public final class ProfileCenterSearchStayTimeCoroutine extends SuspendLambda implements Function2 {
    public final CenterSearchAction action;
    public final long duration;

    public ProfileCenterSearchStayTimeCoroutine(CenterSearchAction centerSearchAction, long j, Continuation<? super ProfileCenterSearchStayTimeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.action = centerSearchAction;
        this.duration = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ProfileCenterSearchStayTimeCoroutine profileCenterSearchStayTimeCoroutine = new ProfileCenterSearchStayTimeCoroutine(this.action, this.duration, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) profileCenterSearchStayTimeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileCenterSearchStayTimeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfilePlatformStatistics@1051.sendCenterSearchStayTimeEvent$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // Lowercasing with Locale.ROOT keeps the value independent of the device locale; e.g. a
        // toString of "Enter" is sent as "enter".
        paramsBuilder.putSanitized("action_type", this.action.toString().toLowerCase(Locale.ROOT));
        // The value comes first and the key second in this call.
        paramsBuilder.putLong(this.duration, "duration");
        // The map sent is the builder's params field, read after both puts.
        EventTracker43.trackEventAll("profile_center_search_stay_time", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfilePlatformStatistics@1051.sendCenterSearchStayTimeEvent$1");
        return unit;
    }
}
