/*
 * Forwards an NLE business exception to Npth.reportBizException with a captured tag, reporter,
 * message and extra map. create copies all four captured values into a fresh instance, and invoke
 * runs its invokeSuspend at once; there is no suspension point, so the report is made within that
 * one call.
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

@DebugMetadata(c = "com.ss.android.ugc.asve.editor.ASNLEEditor$setNLEMonitor$1$onEvent$3", f = "ASNLEEditor.kt", l = {}, m = "invokeSuspend")
public final class NleBizExceptionReport extends SuspendLambda implements Function2 {

    public NleBizExceptionReport(String item, NleErrorReporter reporter, String message, HashMap<String, String> extras, Continuation<? super NleBizExceptionReport> continuation) {
        super(2, (Continuation) continuation);
        // The constructor's item argument becomes $tag, which is passed as the first report
        // argument.
        this.$tag = item;
        this.$reporter = reporter;
        this.$message = message;
        this.$extras = extras;
    }

    public final String $tag;
    public final NleErrorReporter $reporter;
    public final String $message;
    public final HashMap<String, String> $extras;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new NleBizExceptionReport(this.$tag, this.$reporter, this.$message, this.$extras, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NleBizExceptionReport) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ASNLEEditor@ec40.setNLEMonitor$1$onEvent$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result throws here, so no report is sent for it.
        ResultKt.throwOnFailure(obj);
        // The fourth argument is always null and the last always true; only the four captured
        // values vary between reports.
        Npth.reportBizException(this.$tag, this.$reporter, this.$message, null, this.$extras, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ASNLEEditor@ec40.setNLEMonitor$1$onEvent$3");
        return unit;
    }
}
