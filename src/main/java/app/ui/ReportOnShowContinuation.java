/*
 * Coroutine body that reports a source cell being shown. It copies the cell's identifying fields
 * and normalizes the share mode into both a mode value and a mode name. It then launches
 * ReportSourceShowCoroutine in AutoReplyTracker's scope, and the body never suspends. create and
 * invoke follow the suspend-lambda pattern: each call builds a fresh instance and runs it with
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SourceSheetFragment.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.sources.SourceCell$reportOnShow$1", f = "SourceSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class ReportOnShowContinuation extends SuspendLambda implements Function2 {
    public final SourceCell cell;

    public ReportOnShowContinuation(SourceCell sourceCell, Continuation<? super ReportOnShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cell = sourceCell;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance bound to the same cell.
        return (Continuation<Unit>) (Continuation) new ReportOnShowContinuation(this.cell, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportOnShowContinuation) (SuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("SourceCell@ae7f.reportOnShow$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here before anything is
        // reported.
        ResultKt.throwOnFailure(obj);
        SourceCell sourceCell = this.cell;
        String conversationId = sourceCell.conversationId;
        String sourceName = sourceCell.sourceName;
        String sourceType = sourceCell.sourceType;
        String itemId = sourceCell.itemId;
        // The same raw shareMode feeds both normalizers, so the value and the name always describe
        // one mode.
        String shareMode = ShareModes.normalizeShareMode(sourceCell.shareMode);
        String modeName = ShareModes.normalizeModeName(this.cell.shareMode);
        SourceCell currentCell = this.cell;
        String sourceId = currentCell.sourceId;
        String pageName = currentCell.pageName;
        String extra = currentCell.extra;
        CoroutineLauncher.launch(AutoReplyTracker.scope, null, null, new ReportSourceShowCoroutine(conversationId, sourceId, sourceName, sourceType, itemId, shareMode, modeName, pageName, extra, null), 3);
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("SourceCell@ae7f.reportOnShow$1");
        return unit;
    }
}
