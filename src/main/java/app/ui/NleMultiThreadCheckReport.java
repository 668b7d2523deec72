/*
 * Reports an NLE multi-thread check through Npth.reportBizException, using the fixed tag
 * nle_multi_thread_check plus a captured Throwable, message and extra map. create passes the same
 * three values into a fresh instance, and invoke runs its body right away; with no suspension
 * point, the body reports and returns Unit in one call.
 */
package app.ui;

import com.bytedance.crash.Npth;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.asve.editor.ASNLEEditor$setNLEMonitor$1$onEvent$2", f = "ASNLEEditor.kt", l = {}, m = "invokeSuspend")
public final class NleMultiThreadCheckReport extends SuspendLambda implements Function2 {

    public NleMultiThreadCheckReport(Throwable exception, String message, HashMap<String, String> extras, Continuation<? super NleMultiThreadCheckReport> continuation) {
        super(2, (Continuation) continuation);
        this.$exception = exception;
        this.$message = message;
        this.$extras = extras;
    }

    public final Throwable $exception;
    public final String $message;
    public final HashMap<String, String> $extras;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new NleMultiThreadCheckReport(this.$exception, this.$message, this.$extras, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NleMultiThreadCheckReport) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ASNLEEditor@ec40.setNLEMonitor$1$onEvent$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before reporting.
        ResultKt.throwOnFailure(obj);
        // Unlike NleBizExceptionReport, the tag is constant here and the captured Throwable fills
        // the second argument; the fourth stays null and the last true.
        Npth.reportBizException("nle_multi_thread_check", this.$exception, this.$message, null, this.$extras, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ASNLEEditor@ec40.setNLEMonitor$1$onEvent$2");
        return unit;
    }
}
