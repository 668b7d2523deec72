/*
 * Wraps a nullable click callback in a Kotlin suspend lambda that runs it once and completes with
 * Unit without ever suspending. invoke gets a fresh instance from create, bound to the supplied
 * continuation, and runs its invokeSuspend at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.CaptureItemKt$CaptureItem$1$1", f = "CaptureItem.kt", l = {}, m = "invokeSuspend")
public final class CaptureItemClickCoroutine extends SuspendLambda implements Function2 {
    public final Function0<Unit> onClick;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptureItemKt@6e8.CaptureItem$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming value is a failed Result; invoke always passes Unit, so that
        // path never throws here.
        ResultKt.throwOnFailure(obj);
        Function0<Unit> function0 = this.onClick;
        // A null callback is tolerated, and the body simply returns Unit.
        if (function0 != null) {
            function0.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptureItemKt@6e8.CaptureItem$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptureItemClickCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CaptureItemClickCoroutine(Function0<Unit> onClick, Continuation<? super CaptureItemClickCoroutine> continuation) {
        // Arity 2 counts the receiver and the continuation of the suspend lambda.
        super(2, (Continuation) continuation);
        this.onClick = onClick;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CaptureItemClickCoroutine(this.onClick, (Continuation) continuation);
    }
}
