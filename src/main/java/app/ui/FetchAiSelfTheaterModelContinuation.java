/*
 * Holds suspended state for the view model's fetchAiSelfTheaterModel call. Each resume saves the
 * delivered value in result, marks the label as resumed and re-enters the view model with this
 * object. The call is bracketed by trace markers so its time shows up in traces.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel;

@DebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel", f = "AlbumAiSelfTaskViewModel.kt", l = {84, 88}, m = "fetchAiSelfTheaterModel")
public final class FetchAiSelfTheaterModelContinuation extends SuspendContinuationImpl {
    public Object result;
    public final AlbumAiSelfTaskViewModel viewModel;
    public int label;
    public FetchAiSelfTheaterModelContinuation(AlbumAiSelfTaskViewModel viewModel, Continuation<? super FetchAiSelfTheaterModelContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlbumAiSelfTaskViewModel@33fe.fetchAiSelfTheaterModel$1");
        this.result = obj;
        // The OR keeps the existing label bits and sets the sign bit, so the view model sees a
        // resumed continuation instead of a new call.
        this.label |= Integer.MIN_VALUE;
        // Passes on the view model's return unchanged, which can be a final value or a suspension
        // marker.
        Object outcome = viewModel.fetchAiSelfTheaterModel(this);
        TraceLogger.end("AlbumAiSelfTaskViewModel@33fe.fetchAiSelfTheaterModel$1");
        return outcome;
    }
}
