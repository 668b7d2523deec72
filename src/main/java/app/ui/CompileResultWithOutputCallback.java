/*
 * Adapts a compile listener to a suspended caller that expects a success-or-failure wrapper. An
 * error resumes with Failure4 carrying the engine's code and message. Completion resumes with
 * DataSuccess around a FINISHED output that holds the output path. Progress updates are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput;

public final class CompileResultWithOutputCallback implements CompileListener3 {
    public final Continuation<GenericMarker<GeneralI2VPostProcessingTaskOutput>> continuation;
    public final GeneralI2VPostProcessingTask task;
    public final String outputPath;

    public CompileResultWithOutputCallback(GeneralI2VPostProcessingTask task, String outputPath, CancellableContinuation continuation) {
        this.task = task;
        this.continuation = continuation;
        this.outputPath = outputPath;
    }

    @Override // app.ui.CompileListener3
    public void onCompileProgress(float progress) {
    }

    @Override // app.ui.CompileListener3
    public void onCompileError(int errorCode, int tag, float progress, String errorInfo) {
        this.task.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("compile result error: ").append(errorInfo)));
        // The engine's error code passes through unchanged; a null message is replaced by a fixed
        // text, so the failure always has a message.
        ContinuationResumer.resumeSafely(new Failure4(errorCode, errorInfo == null ? "failed to compile final video" : errorInfo), this.continuation);
    }

    @Override // app.ui.CompileListener3
    public void onCompileDone() {
        this.task.logInfo("compile result done");
        // Unlike CompileResultCallback2, success and failure are told apart by the wrapper type,
        // not by a null path.
        ContinuationResumer.resumeSafely(new DataSuccess<>(new com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput("FINISHED", 0, "", this.outputPath)), this.continuation);
    }
}
