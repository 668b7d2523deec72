/*
 * Continuation for the view model's resetDownloadStatus suspend function. On resume it records the
 * raw result, flags the label and re-enters the view model's processItems, passing itself as the
 * continuation. It returns whatever that call returns.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.PrefabViewModel;

/**
 * Continuation for PrefabViewModel's resetDownloadStatus.
 */
@CoroutineDebugInfo(c = "com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.PrefabViewModel", f = "PrefabViewModel.kt", l = 108, m = "resetDownloadStatus")
public final class ResetDownloadStatusContinuation extends SuspendContinuationImpl {

    public Object savedState;
    public AssetEntry result;
    public int label;
    public Object rawResult;
    public final PrefabViewModel viewModel;

    public ResetDownloadStatusContinuation(PrefabViewModel viewModel, CoroutineContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PrefabViewModel@a372.resetDownloadStatus$1");
        this.rawResult = result;
        // Setting the sign bit of label is the usual coroutine marker for a resumed call. It lets
        // the re-entered function tell that it is continuing with this object rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        Object localResult = this.viewModel.processItems(null, this);
        TraceLogger.end("PrefabViewModel@a372.resetDownloadStatus$1");
        return localResult;
    }
}
