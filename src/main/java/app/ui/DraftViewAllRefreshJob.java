/*
 * Reports a page show for a DraftFragment on the view-all path, passing the view model's
 * currentPage and true. invoke creates a new instance for the same fragment through create with
 * the given continuation, ignores its first argument, and runs invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initViewAllData$2$3", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftViewAllRefreshJob extends _0mlP implements Function2 {
    public final DraftFragment this$0;

    public DraftViewAllRefreshJob(DraftFragment draftFragment, _03KS<? super DraftViewAllRefreshJob> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = draftFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftViewAllRefreshJob(this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftFragment@975a.initViewAllData$2$3");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // DraftInitDataJob passes visibleDraftCount and false, whereas this passes currentPage and
        // true, read when the job runs.
        this.this$0.reportPageShow(this.this$0.getViewModel().currentPage, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initViewAllData$2$3");
        return unit;
    }
}
