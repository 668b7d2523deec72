/*
 * Suspend block that clears preloaded views for one group id through LynxPreloader.cleanPreload.
 * create puts the captured group id on a new continuation, and invoke builds that instance and
 * runs invokeSuspend with Unit. invokeSuspend makes the single call between TraceLogger begin and
 * end markers and does not suspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.sparkpreload.ECSparkPreloader$initMemoryCallback$cleanPreloadView$1$1$1", f = "ECSparkPreloader.kt", l = {}, m = "invokeSuspend")
public final class PreloadViewCleanupJob extends SuspendLambda implements Function2 {
    public final String $groupId;

    public PreloadViewCleanupJob(String str, Continuation<? super PreloadViewCleanupJob> continuation) {
        super(2, (Continuation) continuation);
        this.$groupId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadViewCleanupJob(this.$groupId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECSparkPreloader@6865.initMemoryCallback$cleanPreloadView$1$1$1");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any cleanup happens.
        ResultUtils.throwOnFailure(obj);
        LynxPreloader lynxPreloader = LynxPreloaderHolder.defaultConfig;
        // cleanPreload is called statically, with an empty first argument and the captured group
        // id as the second.
        LynxPreloader.cleanPreload("", this.$groupId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECSparkPreloader@6865.initMemoryCallback$cleanPreloadView$1$1$1");
        return unit;
    }
}
