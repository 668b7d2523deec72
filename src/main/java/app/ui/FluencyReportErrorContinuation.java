/*
 * Handles an error as a three-argument coroutine body. invoke creates a fresh instance on the
 * continuation passed as the third argument, stores the second argument as the error and runs it
 * at once. invokeSuspend logs the error under the TOOLS module, forwards it to ErrorReporter and
 * returns Unit without suspending.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.eventtrack.ToolsFluencyEventReport$start$3", f = "ToolsFluencyEventReport.kt", l = {}, m = "invokeSuspend")
public final class FluencyReportErrorContinuation extends SuspendLambda implements ThreeArgCallback {
    public Object error;

    public FluencyReportErrorContinuation(Continuation<? super FluencyReportErrorContinuation> ks) {
        super(3, ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FluencyReportErrorContinuation k = new FluencyReportErrorContinuation((Continuation<? super FluencyReportErrorContinuation>) (Continuation) obj3);
        k.error = obj2;
        return k.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ToolsFluencyEventReport@cfeb.start$3");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The stored error must be a Throwable or null; any other type fails here with a
        // ClassCastException.
        Throwable th = (Throwable) this.error;
        ToolsLog.error(LogModule.TOOLS, "fluency event report error", th);
        ErrorReporter.report(th);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ToolsFluencyEventReport@cfeb.start$3");
        return unit;
    }

}
