/*
 * Kotlin coroutine body that runs the given runnable only if the KaraokeMaskView is still attached
 * when the body executes; otherwise it logs and returns. create copies the captured view and
 * runnable into a fresh instance. invoke builds such an instance and immediately runs
 * invokeSuspend with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@CoroutineMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.mask.BorderBizViewElement$updateBorderViewV2$1$1", f = "BorderBizViewElement.kt", l = {}, m = "invokeSuspend")
public final class BorderCoroutineTask extends SuspendLambda implements Function2 {
    public final KaraokeMaskView view;
    public final Runnable runnable;

    public BorderCoroutineTask(KaraokeMaskView view, Runnable runnable, Continuation<? super BorderCoroutineTask> continuation) {
        // Arity 2 matches Function2; the first argument passed to invoke is ignored.
        super(2, (Continuation) continuation);
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BorderCoroutineTask(this.view, this.runnable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both return paths end the trace section begun here, so each begin has a matching end.
        TraceSection.begin("BorderBizViewElement@9067.updateBorderViewV2$1$1");
        // The suspended marker is fetched but never used, because the body has no suspension
        // points and finishes in a single call.
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Attachment is read at run time, not when the task was built, so a view detached in
        // between causes the runnable to be skipped.
        if (!this.view.attached) {
            LayoutLogger.logInfo(this.view.getRealTag(), "updateBorderViewV2 return runnable.");
            Unit unit = Unit.INSTANCE;
            TraceSection.end("BorderBizViewElement@9067.updateBorderViewV2$1$1");
            return unit;
        }
        this.runnable.run();
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("BorderBizViewElement@9067.updateBorderViewV2$1$1");
        return unit2;
    }
}
