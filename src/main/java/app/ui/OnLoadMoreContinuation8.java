/*
 * Keeps the suspended state of RecBoardTemplatesPageViewModel.onLoadMore: label and viewModel
 * persist across suspensions. Each resume stores the incoming result, sets the resuming flag and
 * calls onLoadMore again with this continuation, inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel;

@CoroutineDebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecBoardTemplatesPageViewModel", f = "RecBoardTemplatesPageViewModel.kt", l = 154, m = "onLoadMore")
public final class OnLoadMoreContinuation8 extends SuspendContinuationImpl {
    public int label;
    public RecBoardTemplatesPageViewModel viewModel;
    public Object result;
    public int resultFlags;
    public final RecBoardTemplatesPageViewModel ownerViewModel;

    public OnLoadMoreContinuation8(RecBoardTemplatesPageViewModel viewModel, CoroutineContinuation<? super OnLoadMoreContinuation8> continuation) {
        super((CoroutineContinuation) continuation);
        this.ownerViewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
            TraceSection.begin("RecBoardTemplatesPageViewModel@50cc.onLoadMore$1");
        this.result = obj;
        // The sign bit tells the re-entered onLoadMore that this is a resume, not a fresh call.
        this.resultFlags |= Integer.MIN_VALUE;
        Object object = this.ownerViewModel.onLoadMore(0, this);
            TraceSection.end("RecBoardTemplatesPageViewModel@50cc.onLoadMore$1");
        return object;
    }
}
