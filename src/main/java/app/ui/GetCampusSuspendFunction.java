/*
 * Three-argument suspend function that merges two UserCampusData values by preferring the second.
 * invoke builds a fresh instance holding the two values and the continuation, then runs its body
 * at once with Unit. The body calls no suspending code, so the merged value is returned directly.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.school.datasource.LoadableAutoBackupCampusService$getCampus$2", f = "LoadableAutoBackupCampusService.kt", l = {}, m = "invokeSuspend")
public final class GetCampusSuspendFunction extends SuspendLambda implements ThreeArgCallback {
    public UserCampusData p$0;
    public UserCampusData p$1;

    public GetCampusSuspendFunction(Continuation<? super GetCampusSuspendFunction> continuation) {
        // Arity 3 counts the two data values plus the continuation.
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UserCampusData p1 = (UserCampusData) obj;
        UserCampusData p2 = (UserCampusData) obj2;
        Continuation<? super GetCampusSuspendFunction> p3 = (Continuation)obj3;
        GetCampusSuspendFunction suspendLambda = new GetCampusSuspendFunction(p3);
        suspendLambda.p$0 = p1;
        suspendLambda.p$1 = p2;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LoadableAutoBackupCampusService@ea34.getCampus$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        UserCampusData p0 = this.p$0;
        UserCampusData p1 = this.p$1;
        // Prefer the second value, fall back to the first
        UserCampusData userCampusData = p1 != null ? p1 : p0;
        TraceLogger.end("LoadableAutoBackupCampusService@ea34.getCampus$2");
        return userCampusData;
    }
}
