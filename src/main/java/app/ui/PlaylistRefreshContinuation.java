/*
 * Suspension state for PlaylistConsumptionViewModel.onRefresh. invokeSuspend records the resumed
 * value in result and sets the sign bit of label. It then calls onRefresh with only this
 * continuation, since onRefresh takes no other argument here, and returns that call's return
 * value.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel", f = "PlaylistConsumptionViewModel.kt", l = 253, m = "onRefresh")
public final class PlaylistRefreshContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public final PlaylistConsumptionViewModel viewModel;

    public PlaylistRefreshContinuation(PlaylistConsumptionViewModel viewModel, Continuation<? super PlaylistRefreshContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("PlaylistConsumptionViewModel@7281.onRefresh$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.viewModel.onRefresh(this);
        TraceSection.end("PlaylistConsumptionViewModel@7281.onRefresh$1");
        return value;
    }
}
