/*
 * Coroutine body that reports the outcome of a profile identifier request. The target user id, log
 * id, result text, status code and duration go into a ParamsBuilder, which is handed to
 * ProfileIdentifierMobUtils.trackEvent under "profile_identifier_request_result". That helper
 * launches a further coroutine, so the sending itself runs separately from this body, which
 * returns Unit. invoke builds a fresh instance for the given continuation and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.profile.business.profile.info.identifier.page.mob.ProfileIdentifierMobHelper$mobRequestResult$1",
        f = "ProfileIdentifierMobHelper.kt",
        l = {}
)
public final class ProfileIdentifierRequestReport extends SuspendLambda implements Function2 {

    public final String toUserId;

    public final String logId;

    public final String result;

    public final int statusCode;

    public final long duration;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileIdentifierMobHelper@8587.mobRequestResult$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("to_user_id", toUserId);
        builder.putSanitized("log_id", logId);
        builder.putSanitized("result", result);
        // putInt and putLong take the value before the key, the reverse of putSanitized.
        builder.putInt(statusCode, "status_code");
        builder.putLong(duration, "duration");
        ProfileIdentifierMobUtils.trackEvent(builder, "profile_identifier_request_result");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileIdentifierMobHelper@8587.mobRequestResult$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Duration and status code lead the argument list, matching the call in
    // ProfileIdentifierMobUtils.reportRequestResult.
    public ProfileIdentifierRequestReport(long duration, int statusCode, String toUserId, String logId, String result, Continuation continuation) {
        super(2, continuation);
        this.toUserId = toUserId;
        this.logId = logId;
        this.result = result;
        this.statusCode = statusCode;
        this.duration = duration;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The strings are read into locals and passed together with the numbers in constructor
        // order.
        String str = toUserId;
        String str2 = logId;
        String str3 = result;
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new ProfileIdentifierRequestReport(
                duration, statusCode, str, str2, str3, (Continuation<Object>) continuation));
    }
}
