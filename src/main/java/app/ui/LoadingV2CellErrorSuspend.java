/*
 * Suspend block for a LoadingV2Cell that shows a toast with a generic error message, anchored to
 * the cell's item view. invoke creates a new copy for the same cell with the given completion and
 * runs it with Unit. invokeSuspend shows the toast inside a trace section and finishes in one
 * step, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell$startGenerateMore$1$3", f = "LoadingV2Cell.kt", l = {}, m = "invokeSuspend")
public final class LoadingV2CellErrorSuspend extends _0mlP implements Function2 {
    public final LoadingV2Cell cell;

    public LoadingV2CellErrorSuspend(LoadingV2Cell loadingV2Cell, _03KS<? super LoadingV2CellErrorSuspend> continuation) {
        super(2, (_03KS) continuation);
        this.cell = loadingV2Cell;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        // A new instance is made for every call; only the cell is carried over.
        return (_03KS<Unit>) (_03KS) new LoadingV2CellErrorSuspend(this.cell, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LoadingV2Cell@95b8.startGenerateMore$1$3");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The cell's itemView anchors the toast, so the cell must still hold its view.
        ToastBuilder toastBuilder = new ToastBuilder(this.cell.itemView);
        toastBuilder.setText("Something went wrong. Please try again later");
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LoadingV2Cell@95b8.startGenerateMore$1$3");
        return unit;
    }
}
