/*
 * Bridges a model fetch to a Boolean continuation: a failure logs the exception's message through
 * the task and resumes with false, and a success logs and resumes with true.
 */
package app.ui;

public final class ModelDownloadCallback2 implements FetchCallback7 {
    public final FaceDetectTask task;
    public final Continuation<Boolean> continuation;

    public ModelDownloadCallback2(FaceDetectTask faceDetectTask, CancellableContinuation cancellableContinuation) {
        this.task = faceDetectTask;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFail(Object obj, EffectException2 exception) {
        this.task.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FaceDetectTask: Model download failed: ").append(exception.errorMessage)));
        ContinuationResumer.resumeSafely(Boolean.FALSE, this.continuation);
    }

    @Override
    public final void onSuccess(Object l) {
        ((Number) l).longValue();
        this.task.logInfo("FaceDetectTask: Models downloaded successfully");
        ContinuationResumer.resumeSafely(Boolean.TRUE, this.continuation);
    }

    @Override
    public final void preProcess(Object obj) {
        ((Number) obj).longValue();
    }
}
