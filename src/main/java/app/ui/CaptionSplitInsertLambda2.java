/*
 * Suspend lambda of two arguments that calls the manager's onClear callback when one is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sio.BaseSuspendContinuation;

@DebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.split.CaptionSplitTextManager$insertCaption$2", f = "CaptionSplitTextManager.kt", l = {}, m = "invokeSuspend")
public final class CaptionSplitInsertLambda2 extends SuspendLambda implements Function2 {
    public final CaptionSplitTextManager manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionSplitTextManager@eba9.insertCaption$2");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        Function0<Unit> function0 = this.manager.onClear;
        Unit unit;
        // The result is Unit after onClear runs, or null when no callback is set.
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("CaptionSplitTextManager@eba9.insertCaption$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit, so
        // separate calls do not share state.
        return ((BaseSuspendContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CaptionSplitInsertLambda2(CaptionSplitTextManager captionSplitTextManager, Continuation<? super CaptionSplitInsertLambda2> continuation) {
        super(2, (Continuation) continuation);
        this.manager = captionSplitTextManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only manager carries over to the copy; the lambda's arguments are not stored.
        return (Continuation<Unit>) (Continuation) new CaptionSplitInsertLambda2(this.manager, (Continuation) continuation);
    }
}
