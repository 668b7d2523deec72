/*
 * Suspend block for a LoadingCell that shows a toast with a generic error message, anchored to the
 * cell's item view. invoke builds a fresh copy bound to the same cell through create and runs it
 * with Unit. invokeSuspend does the work inside a trace section and returns Unit, with no
 * suspension point in between.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v1.LoadingCell;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v1.LoadingCell$startGenerateMore$1$3", f = "ResultV1Cell.kt", l = {}, m = "invokeSuspend")
public final class LoadingCellErrorSuspend extends _0mlP implements Function2 {
    public final LoadingCell cell;

    public LoadingCellErrorSuspend(LoadingCell loadingCell, _03KS<? super LoadingCellErrorSuspend> continuation) {
        super(2, (_03KS) continuation);
        this.cell = loadingCell;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        // Each call returns a new instance that carries the same cell and the given completion.
        return (_03KS<Unit>) (_03KS) new LoadingCellErrorSuspend(this.cell, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LoadingCell@1835.startGenerateMore$1$3");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The toast is anchored to the cell's itemView, so the cell's view is needed when this
        // runs.
        ToastBuilder toastBuilder = new ToastBuilder(this.cell.itemView);
        toastBuilder.setText("Something went wrong. Please try again later");
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LoadingCell@1835.startGenerateMore$1$3");
        return unit;
    }
}
