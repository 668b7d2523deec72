/*
 * Makes the same two updates as DraftInitLoadJob, for the view-all path: the DraftFragment's
 * select action from draftViewList, then load-more state set to true. invoke passes the
 * continuation to create, which binds a new instance to the same fragment, and runs that
 * instance's invokeSuspend with Unit; the first argument goes unused.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initViewAllData$2$2", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftViewAllLoadJob extends _0mlP implements Function2 {
    public final DraftFragment this$0;

    public DraftViewAllLoadJob(DraftFragment draftFragment, _03KS<? super DraftViewAllLoadJob> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = draftFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftViewAllLoadJob(this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftFragment@975a.initViewAllData$2$2");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // draftViewList is read when the job runs, not when it is created, so it reflects the view
        // model's state at that moment.
        this.this$0.updateSelectAction(this.this$0.getViewModel().draftViewList);
        this.this$0.getViewModel().updateLoadMoreState(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initViewAllData$2$2");
        return unit;
    }
}
