/*
 * Coroutine body that calls the captured callback when it is non-null and reports Unit in that
 * case. Each invoke call makes a new instance via create holding the same callback and the passed
 * continuation, then drives invokeSuspend with Unit; throwOnFailure is checked before the callback
 * runs, so a failed result stops the body before any side effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$compileForEditorPro$1$4", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class CutEditorProDoneSuspend extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public CutEditorProDoneSuspend(Function0<Unit> callback, Continuation<? super CutEditorProDoneSuspend> continuation) {
        this.callback = callback;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CutEditorProDoneSuspend(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CutEditorProDoneSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$4");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        Function0<Unit> function = this.callback;
        Unit unit;
        if (function != null) {
            function.invoke();
            unit = Unit.INSTANCE;
        } else {
            // Example: with callback null the returned value is null; with a callback set, it runs
            // once and Unit is returned.
            unit = null;
        }
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.compileForEditorPro$1$4");
        return unit;
    }
}
