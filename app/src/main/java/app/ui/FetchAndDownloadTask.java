/*
 * Failure handler for a fetch-and-download flow. It is invoked with the thrown cause, logs that
 * cause's message through BoardEffectLog, and then reports status -1 with no effect to the stored
 * callback. It never suspends, so each call returns Unit directly.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService$fetchAndDownload$1$1", f = "PCSBoardEffectService.kt", l = {}, m = "invokeSuspend")
public final class FetchAndDownloadTask extends SuspendLambda implements Function3 {
    public Object data;
    public final Function2<Integer, LiveEffect, Unit> callback;

    // Arity 3 matches invoke's receiver, cause and continuation. The callback may be null, and
    // then a failure is only logged.
    public FetchAndDownloadTask(Function2<? super Integer, ? super LiveEffect, Unit> function2, Continuation<? super FetchAndDownloadTask> continuation) {
        super(3, (Continuation) continuation);
        callback = (Function2<Integer, LiveEffect, Unit>) function2;
    }

    @Override
    public final Object invoke(Object receiver, Object cause, Object continuation) {
        // Each call runs on a fresh copy that carries the cause in data, so this instance's own
        // state is left untouched.
        FetchAndDownloadTask fetchAndDownloadTask = new FetchAndDownloadTask(callback, (Continuation) continuation);
        fetchAndDownloadTask.data = cause;
        return fetchAndDownloadTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PCSBoardEffectService@8a7a.fetchAndDownload$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result holds a failure, before anything is logged.
        ResultKt.throwOnFailure(result);
        // The cast assumes invoke stored a Throwable; a null cause would throw on the getMessage
        // call below.
        Throwable cause = (Throwable) data;
        BoardEffectLog.logMessage(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download fails: ").append(cause.getMessage())));
        Function2<Integer, LiveEffect, Unit> function2 = callback;
        if (function2 != null) {
            // -1 is the status that FetchResultLogger reports as a failure.
            function2.invoke(BoxingUtils.boxInt(-1), null);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PCSBoardEffectService@8a7a.fetchAndDownload$1$1");
        return unit;
    }
}
