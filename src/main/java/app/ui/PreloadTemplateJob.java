/*
 * Coroutine body that runs a given Runnable on whatever dispatcher launched it and returns Unit.
 * invoke creates a copy that holds the same runnable and runs it immediately, so each invocation
 * runs the runnable again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.bytedance.lynx.hybrid.LynxTemplateTool$preloadTemplate$1", f = "LynxTemplateTool.kt", l = {}, m = "invokeSuspend")
public final class PreloadTemplateJob extends SuspendLambda implements Function2 {
    public final Runnable runnable;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LynxTemplateTool@e279.preloadTemplate$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The runnable runs inline on the coroutine's thread. An exception it throws escapes
        // invokeSuspend and fails the coroutine.
        runnable.run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LynxTemplateTool@e279.preloadTemplate$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendInvoker) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PreloadTemplateJob(Runnable runnable, Continuation<? super PreloadTemplateJob> completion) {
        super(2, (Continuation) completion);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PreloadTemplateJob(runnable, (Continuation) completion);
    }
}
