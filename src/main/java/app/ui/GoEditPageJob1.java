/*
 * Coroutine body run by goEditPage's observe job: it closes the host's loading dialog, then calls
 * onFinished. create copies host into a new instance for each run, and invoke passes Unit instead
 * of its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.autocutanchor.AutoCutAnchorMediaProcessImpl$goEditPage$observeJob$1$1", f = "AutoCutAnchorMediaProcessImpl.kt", l = {}, m = "invokeSuspend")
public final class GoEditPageJob1 extends SuspendLambda implements Function2 {

    public final AutoCutAnchorMediaProcessImpl host;

    public GoEditPageJob1(AutoCutAnchorMediaProcessImpl host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoEditPageJob1(host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The first argument is ignored; each call builds a fresh instance and runs it once with
        // Unit.
        return ((GoEditPageJob1) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure result is rethrown before the dialog is touched.
        ResultUtils.throwOnFailure(obj);
        host.dismissLoadingDialog();
        // The dialog is dismissed before onFinished, so the host finishes with no dialog left
        // open.
        host.onFinished();
        TraceLogger.end("AutoCutAnchorMediaProcessImpl@74a8.goEditPage$observeJob$1$1");
        return Unit.INSTANCE;
    }
}
