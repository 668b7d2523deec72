/*
 * Coroutine body that sends the "offline_mode_replace_update_end" report. The report carries the
 * result code captured at construction and OfflineModeManager's realUpdatedCount as a string.
 * Nothing suspends, so the report goes out in one pass and the body returns Unit. Each launch goes
 * through create, which copies the code into a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

/* compiled from: OfflineModeManager.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.offlinemode.repo.OfflineModeManager$tryCancelUpdate$1", f = "OfflineModeManager.kt", l = {}, m = "invokeSuspend")
public final class CancelUpdateReportAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final int resultCode;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OfflineModeManager@8800.tryCancelUpdate$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        OfflineModeReporter offlineModeReporter = OfflineModeReporter.INSTANCE;
        // The count is read when the body runs, not when the action is built, so it reflects any
        // updates made in between.
        String valueOf = String.valueOf(OfflineModeManager.realUpdatedCount);
        Integer boxInt = BoxingUtils.boxInt(this.resultCode);
        // The two trailing ints tell report$default which parameters take their defaults. Any
        // argument moved or added in this list must be matched by a change to those masks.
        OfflineModeReporter.report$default(offlineModeReporter, "offline_mode_replace_update_end", null, null, null, null, null, null, null, boxInt, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, valueOf, null, null, null, null, null, null, null, null, null, null, null, -258, 4094);
        Unit unit = Unit.LIZ;
        TraceLogger.end("OfflineModeManager@8800.tryCancelUpdate$1");
        return unit;
    }

    public CancelUpdateReportAction(int i, Continuation<? super CancelUpdateReportAction> continuation) {
        super(2, continuation);
        this.resultCode = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the result code; no other state carries over between launches.
        return new CancelUpdateReportAction(this.resultCode, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        return ((ContinuationImpl) create(coroutineScope, continuation)).invokeSuspend(Unit.LIZ);
    }
}
