/*
 * Coroutine body that tears down one BachInstance's system. It logs a start line, then calls
 * destroy while holding the system object's monitor and logs the end line inside that lock. Any
 * RuntimeException from logging or destroy is caught and dropped, so the trace section is still
 * closed and the coroutine finishes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.feature.BachInstanceWrapper$destroy$1", f = "BachInstanceManager.kt", l = {}, m = "invokeSuspend")
public final class BachInstanceDestroySuspend extends SuspendLambda implements Function2 {
    public final BachInstance this$0;

    public BachInstanceDestroySuspend(BachInstance bachInstance, Continuation<? super BachInstanceDestroySuspend> continuation) {
        super(2, continuation);
        this.this$0 = bachInstance;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh copy bound to the same instance; invoke then runs that copy from the start
        // with Unit as its input.
        return (Continuation<Unit>) (Continuation) new BachInstanceDestroySuspend(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuationImpl) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("BachInstanceWrapper@fcd2.destroy$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed input result is rethrown here, before anything is logged or destroyed.
        ResultUtils.throwOnFailure(mResult);
        try {
            ToolsLog.debug(LogTags.DEFAULT, "BachInstanceManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(this.this$0.name).append(" destroy start")));
            BachInstance bachInstance = this.this$0;
            // Synchronizing on the system object means destroy cannot overlap other code that
            // locks the same object.
            synchronized (bachInstance.system) {
                bachInstance.system.destroy();
                ToolsLog.debug(LogTags.DEFAULT, "BachInstanceManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(bachInstance.name).append(" destroy end")));
            }
        } catch (RuntimeException unused) {
            // failures while destroying are ignored
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BachInstanceWrapper@fcd2.destroy$1");
        return unit;
    }
}
