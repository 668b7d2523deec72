/*
 * Holds suspended state for the view model's refreshLatestAISelfTask call. Each resume records the
 * value in result, marks the label as resumed and re-enters the view model with this object. Begin
 * and end trace markers surround the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel;

@DebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel", f = "AlbumAiSelfTaskViewModel.kt", l = 70, m = "refreshLatestAISelfTask")
public final class RefreshLatestAISelfTaskContinuation extends SuspendContinuationImpl {
    public Object result;
    public final AlbumAiSelfTaskViewModel viewModel;
    public int label;
    public RefreshLatestAISelfTaskContinuation(AlbumAiSelfTaskViewModel viewModel, Continuation<? super RefreshLatestAISelfTaskContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumAiSelfTaskViewModel@33fe.refreshLatestAISelfTask$1");
        this.result = obj;
        // Setting the sign bit while keeping the other label bits marks this as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The view model's return is passed on unchanged to the resumer.
        Object outcome = viewModel.refreshLatestAISelfTask(this);
        TraceLogger.end("AlbumAiSelfTaskViewModel@33fe.refreshLatestAISelfTask$1");
        return outcome;
    }
}
