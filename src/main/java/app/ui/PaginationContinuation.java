/*
 * Continuation for SeriesListAssemViewModel.requestDataWithPagination. invokeSuspend records the
 * resume value in result, sets the sign bit on label, and calls the view model method again with
 * this object, so it can resume from the recorded label. Unlike the network continuations, this
 * one keeps no savedValue field.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel", f = "SeriesListAssemViewModel.kt", l = {90}, m = "requestDataWithPagination")
public final class PaginationContinuation extends _03Yr {

    public Object result;

    public int label;

    public final SeriesListAssemViewModel viewModel;

    public PaginationContinuation(SeriesListAssemViewModel seriesListAssemViewModel, _03KS<? super PaginationContinuation> continuation) {
        this.viewModel = seriesListAssemViewModel;
        super((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SeriesListAssemViewModel@f8d6.requestDataWithPagination$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // The zero arguments go into this re-entry call. This continuation, with obj in result and
        // the marker set in label, carries the resume state into the call.
        Object value = this.viewModel.requestDataWithPagination(0, 0L, 0L, this);
        TraceSection.end("SeriesListAssemViewModel@f8d6.requestDataWithPagination$1");
        return value;
    }
}
