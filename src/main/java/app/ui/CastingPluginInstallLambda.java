/*
 * Runs an empty suspend body that only opens and closes a trace section and returns Unit. invoke
 * builds the instance directly rather than through create, and both paths drop the first argument,
 * so the lambda captures nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.casting.api.plugin.CastingPluginInstaller$onInstallPluginSuccess$1$1", f = "CastingPluginInstaller.kt", l = {}, m = "invokeSuspend")
public final class CastingPluginInstallLambda extends SuspendingLambda implements Function2 {

    public CastingPluginInstallLambda(ContinuationHandle<? super CastingPluginInstallLambda> continuation) {
        super(2, (ContinuationHandle) continuation);
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new CastingPluginInstallLambda((ContinuationHandle) continuation);
    }

@Override
public final Object invoke(Object obj, Object continuation) {
    ContinuationHandle completion = (ContinuationHandle) continuation;
    return new CastingPluginInstallLambda(completion).invokeSuspend(Unit.INSTANCE);
}

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CastingPluginInstaller@5be8.onInstallPluginSuccess$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failed resume value is rethrown here, before Unit is produced.
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CastingPluginInstaller@5be8.onInstallPluginSuccess$1$1");
        return unit;
    }
}
