/*
 * Suspend lambda that tells the manager's host, if there is one, that blocks were inserted. It
 * captures the manager, two block lists, an int holder and a position.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseSuspendContinuation;

@DebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.split.CaptionSplitTextManager$insertCaption$4", f = "CaptionSplitTextManager.kt", l = {}, m = "invokeSuspend")
public final class CaptionSplitInsertLambda4 extends SuspendLambda implements Function2 {
    public final List<CaptionBlock> blocks;
    public final CaptionSplitTextManager manager;
    public final List<CaptionBlock> lines;
    public final int position;
    public final IntHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionSplitTextManager@eba9.insertCaption$4");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        CaptionHost captionHost = this.manager.host;
        // With no host, nothing is notified, but Unit is still returned.
        if (captionHost != null) {
            List<CaptionBlock> list = this.blocks;
            this.lines.size();
            captionHost.onLinesInserted(list);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CaptionSplitTextManager@eba9.insertCaption$4");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs a fresh copy from create with Unit, so each call starts from the captured
        // values.
        return ((BaseSuspendContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Constructor arguments come in the order manager, blocks, holder, position, lines, which
    // differs from the field order.
    public CaptionSplitInsertLambda4(CaptionSplitTextManager captionSplitTextManager, List<CaptionBlock> list, IntHolder intRef, int i, List<CaptionBlock> list2, Continuation<? super CaptionSplitInsertLambda4> continuation) {
        super(2, (Continuation) continuation);
        this.manager = captionSplitTextManager;
        this.blocks = list;
        this.holder = intRef;
        this.position = i;
        this.lines = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps all five captured values in their roles; only the continuation is new.
        return (Continuation<Unit>) (Continuation) new CaptionSplitInsertLambda4(this.manager, this.blocks, this.holder, this.position, this.lines, (Continuation) continuation);
    }
}
