/*
 * Suspension state for PlaylistConsumptionViewModel.onLoadMore. On resume it records the incoming
 * value in result and flags label. It then re-enters onLoadMore with 0L and itself, and hands back
 * that call's return value.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel", f = "PlaylistConsumptionViewModel.kt", l = 295, m = "onLoadMore")
public final class PlaylistLoadMoreContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public final PlaylistConsumptionViewModel viewModel;

    public PlaylistLoadMoreContinuation(PlaylistConsumptionViewModel viewModel, Continuation<? super PlaylistLoadMoreContinuation> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("PlaylistConsumptionViewModel@7281.onLoadMore$1");
        this.result = value;
        // ORing in Integer.MIN_VALUE sets bit 31 and keeps the lower bits, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        value = this.viewModel.onLoadMore(0L, this);
        TraceSection.end("PlaylistConsumptionViewModel@7281.onLoadMore$1");
        return value;
    }
}
