/*
 * Coroutine body for goEditPage's observe job that dismisses the host's loading dialog and then
 * calls onFinished. create builds a new instance sharing the same host, and invoke runs it with
 * Unit, dropping its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.autocutanchor.AutoCutAnchorMediaProcessImpl$goEditPage$observeJob$1$2", f = "AutoCutAnchorMediaProcessImpl.kt", l = {}, m = "invokeSuspend")
public final class GoEditPageJob2 extends SuspendLambda implements Function2 {

    public final AutoCutAnchorMediaProcessImpl host;

    public GoEditPageJob2(AutoCutAnchorMediaProcessImpl host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoEditPageJob2(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call creates a fresh instance, so no state carries between runs; the emitted value
        // is not used.
        return ((GoEditPageJob2) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result is rethrown here, before any host call.
        ResultUtils.throwOnFailure(obj);
        host.dismissLoadingDialog();
        // onFinished runs after the dialog is gone, on every path that gets this far.
        host.onFinished();
        TraceLogger.end("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$2");
        return Unit.INSTANCE;
    }
}
