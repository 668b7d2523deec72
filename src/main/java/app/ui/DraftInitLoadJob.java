/*
 * Brings a DraftFragment's select action and load-more state in line with its view model's draft
 * list. create builds a fresh job for the same fragment with the supplied continuation and drops
 * the first argument; invoke then runs invokeSuspend on that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment$initData$1$2", f = "DraftFragment.kt", l = {}, m = "invokeSuspend")
public final class DraftInitLoadJob extends _0mlP implements Function2 {
    public final DraftFragment this$0;

    public DraftInitLoadJob(DraftFragment draftFragment, _03KS<? super DraftInitLoadJob> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = draftFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftInitLoadJob(this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftFragment@975a.initData$1$2");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // The select action is updated from draftViewList first, and only then is
        // updateLoadMoreState(true) called; the job returns Unit.
        this.this$0.updateSelectAction(this.this$0.getViewModel().draftViewList);
        this.this$0.getViewModel().updateLoadMoreState(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftFragment@975a.initData$1$2");
        return unit;
    }
}
