/*
 * Removes the DraftViewModel's draftViewList from its draftListSignal when run. invoke builds a
 * new instance bound to the same view model via create with the given continuation, discards its
 * first argument, and runs invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel$removeLoadMoreStatus$2", f = "DraftViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveLoadMoreStatusJob extends _0mlP implements Function2 {
    public final DraftViewModel this$0;

    public RemoveLoadMoreStatusJob(DraftViewModel draftViewModel, _03KS<? super RemoveLoadMoreStatusJob> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = draftViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new RemoveLoadMoreStatusJob(this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftViewModel@38a5.removeLoadMoreStatus$2");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        DraftViewModel model = this.this$0;
        // Both fields are read from the model when the body runs, so the list removed is whichever
        // draftViewList the model holds at that moment.
        model.draftListSignal.remove(model.draftViewList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftViewModel@38a5.removeLoadMoreStatus$2");
        return unit;
    }
}
