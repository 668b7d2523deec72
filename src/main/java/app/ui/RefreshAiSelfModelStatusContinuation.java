/*
 * Holds suspended state for the view model's refreshAiSelfModelStatus call. Each resume saves the
 * delivered value in result, marks the label as resumed and calls the view model again with this
 * object. The call is wrapped in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel;

@DebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel", f = "AlbumAiSelfTaskViewModel.kt", l = {39, 41}, m = "refreshAiSelfModelStatus")
public final class RefreshAiSelfModelStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public final AlbumAiSelfTaskViewModel viewModel;
    public int label;
    public RefreshAiSelfModelStatusContinuation(AlbumAiSelfTaskViewModel viewModel, Continuation<? super RefreshAiSelfModelStatusContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumAiSelfTaskViewModel@33fe.refreshAiSelfModelStatus$1");
        this.result = obj;
        // The OR keeps the lower label bits and sets the sign bit, so the view model treats this
        // as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The outcome is returned unchanged, whether it is a final value or a suspension marker.
        Object outcome = viewModel.refreshAiSelfModelStatus(this);
        TraceLogger.end("AlbumAiSelfTaskViewModel@33fe.refreshAiSelfModelStatus$1");
        return outcome;
    }
}
