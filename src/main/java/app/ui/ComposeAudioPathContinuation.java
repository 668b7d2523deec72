/*
 * Resumes the view model's getComposeAudioPath after a suspension. It stores the incoming result,
 * sets the high bit of label, and calls the view model method again with a null first argument and
 * itself as continuation. Whatever that call returns is passed back, and the trace span wraps the
 * whole call.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.audio.AudioRecordActivityViewModel;

@ContinuationDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.audio.AudioRecordActivityViewModel", f = "AudioRecordActivityViewModel.kt", l = 261, m = "getComposeAudioPath")
public final class ComposeAudioPathContinuation extends SuspendContinuationImpl {
    /**
     * Public so the view model method can read it and write it while the call is suspended.
     */
    public Object input;
    public int label;
    public Object result;

    public final AudioRecordActivityViewModel viewModel;

    public ComposeAudioPathContinuation(AudioRecordActivityViewModel viewModel, CoroutineContinuation<? super ComposeAudioPathContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("AudioRecordActivityViewModel@cd94.getComposeAudioPath$1");
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this object, not a new one, so the call is tied to the same saved label and
        // result.
        Object awaitCompiledPath = this.viewModel.getComposeAudioPath(null, this);
        TraceLogger.end("AudioRecordActivityViewModel@cd94.getComposeAudioPath$1");
        return awaitCompiledPath;
    }
}
