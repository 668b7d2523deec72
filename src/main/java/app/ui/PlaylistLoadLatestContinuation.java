/*
 * Suspension state for PlaylistConsumptionViewModel.onLoadLatest. invokeSuspend keeps the resumed
 * value in result, marks label, and calls onLoadLatest again with 0L and this continuation. It
 * returns whatever that call returns, so the view model controls what happens after the resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel", f = "PlaylistConsumptionViewModel.kt", l = 313, m = "onLoadLatest")
public final class PlaylistLoadLatestContinuation extends ContinuationImpl2 {

    /**
     * Overwritten on every resume, before onLoadLatest is re-entered.
     */
    public Object result;

    public int label;

    public final PlaylistConsumptionViewModel viewModel;

    public PlaylistLoadLatestContinuation(PlaylistConsumptionViewModel viewModel, Continuation<? super PlaylistLoadLatestContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("PlaylistConsumptionViewModel@7281.onLoadLatest$1");
        this.result = value;
        // The sign bit of label flags a resume, so onLoadLatest continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        value = this.viewModel.onLoadLatest(0L, this);
        TraceSection.end("PlaylistConsumptionViewModel@7281.onLoadLatest$1");
        return value;
    }
}
