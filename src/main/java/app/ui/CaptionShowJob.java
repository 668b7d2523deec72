/*
 * Suspend block that tells the layout's host that lines were added, passing the layout's listeners
 * list, then returns Unit. With no host set it does nothing but still returns Unit. invoke makes a
 * new instance on the same layout via create and runs its body immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.translate.CaptionTextManager$insertCaption$3$2$1", f = "CaptionTextManager.kt", l = {}, m = "invokeSuspend")
public final class CaptionShowJob extends SuspendBlock implements Function2 {
    public final CaptionTextLayout layout;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionTextManager@987e.insertCaption$3$2$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // host is read once into a local, so the null check and the call use the same reference
        // even if the field changes meanwhile.
        CaptionSplitListener captionSplitListener = this.layout.host;
        if (captionSplitListener != null) {
            captionSplitListener.onLinesAdded(this.layout.listeners);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptionTextManager@987e.insertCaption$3$2$1");
        return unit;
    }

    public CaptionShowJob(CaptionTextLayout captionTextLayout, SuspendContinuation<? super CaptionShowJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.layout = captionTextLayout;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CaptionShowJob(this.layout, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
