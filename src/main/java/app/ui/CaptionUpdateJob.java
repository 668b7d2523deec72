/*
 * Suspend block that passes the layout's removeCount, a false flag and the listeners list to the
 * host's onLinesChanged. It returns Unit when a host exists and null otherwise. The layout's
 * fields are read when the block runs, not when it is created, so it reports the state the layout
 * holds at that moment. invoke builds a copy through create and runs it immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.translate.CaptionTextManager$insertCaption$3$3", f = "CaptionTextManager.kt", l = {}, m = "invokeSuspend")
public final class CaptionUpdateJob extends SuspendBlock implements Function2 {
    public final CaptionTextLayout layout;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionTextManager@987e.insertCaption$3$3");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        CaptionSplitListener captionSplitListener = this.layout.host;
        // null remains the result when host is missing, which separates that case from a delivered
        // update.
        Unit unit = null;
        if (captionSplitListener != null) {
            CaptionTextLayout captionTextLayout = this.layout;
            // The flag argument is fixed; this job only ever passes false.
            captionSplitListener.onLinesChanged(captionTextLayout.removeCount, false, captionTextLayout.listeners);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("CaptionTextManager@987e.insertCaption$3$3");
        return unit;
    }

    public CaptionUpdateJob(CaptionTextLayout captionTextLayout, SuspendContinuation<? super CaptionUpdateJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.layout = captionTextLayout;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CaptionUpdateJob(this.layout, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
