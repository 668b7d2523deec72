/*
 * Adapts a compile listener to a suspended caller that expects a plain
 * GeneralI2VPostProcessingTaskOutput. Errors and completion are both logged through the task and
 * resume the continuation with a FINISHED output with code 0; only the path slot differs. Progress
 * updates are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput;

public final class CompileResultCallback2 implements CompileListener3 {
    public final Continuation<GeneralI2VPostProcessingTaskOutput> continuation;
    public final GeneralI2VPostProcessingTask task;
    public final String outputPath;

    public CompileResultCallback2(GeneralI2VPostProcessingTask task, String outputPath, CancellableContinuation continuation) {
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
        // An error still yields status FINISHED and code 0, but with null where onCompileDone
        // passes outputPath, so the status alone does not tell success from failure.
        ContinuationResumer.resumeSafely(new GeneralI2VPostProcessingTaskOutput("FINISHED", 0, "", null), this.continuation);
    }

    @Override // app.ui.CompileListener3
    public void onCompileDone() {
        this.task.logInfo("compile result done");
        // Success puts the output path given at construction into the same slot that is null on
        // error.
        ContinuationResumer.resumeSafely(new GeneralI2VPostProcessingTaskOutput("FINISHED", 0, "", this.outputPath), this.continuation);
    }
}
