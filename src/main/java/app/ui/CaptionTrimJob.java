/*
 * Suspend block that reports a trim to the layout's host. It passes the index of the last entry in
 * the listeners list together with the list itself. Nothing is reported when the list is empty or
 * no host is set. invoke copies the block through create and runs it at once.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.translate.CaptionTextManager$insertCaption$3$1$1", f = "CaptionTextManager.kt", l = {}, m = "invokeSuspend")
public final class CaptionTrimJob extends SuspendBlock implements Function2 {
    public final CaptionTextLayout layout;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionTextManager@987e.insertCaption$3$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The empty check keeps the index from becoming -1. With 3 entries the host receives index
        // 2; with 0 entries it is never called.
        if (!this.layout.listeners.isEmpty()) {
            CaptionSplitListener captionSplitListener = this.layout.host;
            if (captionSplitListener != null) {
                // The list is held in a local, so size() and the argument passed to the host come
                // from one reference.
                CopyOnWriteArrayList<CaptionLine2> copyOnWriteArrayList = this.layout.listeners;
                captionSplitListener.onLinesTrimmed(copyOnWriteArrayList.size() - 1, copyOnWriteArrayList);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptionTextManager@987e.insertCaption$3$1$1");
        return unit;
    }

    public CaptionTrimJob(CaptionTextLayout captionTextLayout, SuspendContinuation<? super CaptionTrimJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.layout = captionTextLayout;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CaptionTrimJob(this.layout, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
