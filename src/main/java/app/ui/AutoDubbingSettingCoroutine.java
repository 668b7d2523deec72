/*
 * Suspend lambda that reads the auto-dubbing authorization flag from the service given by
 * CaptionKevaServiceHolder and completes with that value, without suspending. invoke ignores the
 * scope argument, builds a fresh instance on the given continuation and runs its body with Unit;
 * create only builds the instance. TraceLogger calls with one shared label bracket the read.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Auto-dubbing setting retrieval coroutine
 * Checks if auto-dubbing is authorized
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.pgc.hybrid.xbridge.impl.StudioGetStudioInappSettings$getAutoDubbingAuthorizationSetting$1", f = "StudioGetStudioInappSettings.kt", l = {}, m = "invokeSuspend")
public final class AutoDubbingSettingCoroutine extends SuspendLambda implements Function2 {
    public AutoDubbingSettingCoroutine(Continuation<? super AutoDubbingSettingCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        Continuation ks = (Continuation) continuation;
        return new AutoDubbingSettingCoroutine(ks).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoDubbingSettingCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StudioGetStudioInappSettings@cfa9.getAutoDubbingAuthorizationSetting$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the service is consulted, and TraceLogger.end
        // is then skipped.
        ResultKt.throwOnFailure(obj);
        // The Boolean is returned as the service reports it, so the coroutine's result is exactly
        // that value.
        Boolean isAutoDubbingAuthorized = CaptionKevaServiceHolder.getCaptionKevaService().isAutoDubbingAuthorized();
        TraceLogger.end("StudioGetStudioInappSettings@cfa9.getAutoDubbingAuthorizationSetting$1");
        return isAutoDubbingAuthorized;
    }
}
