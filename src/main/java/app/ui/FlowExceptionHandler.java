/*
 * Coroutine exception handler that ends a pipeline run on an uncaught flow error. It turns the
 * throwable into a PitayaException and marks the task context failed. It then records the
 * context's variables through the source scheduler, finishes the pipeline and notifies the
 * callback if one is set, so each later step sees an already-failed context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** 将流程异常记录到任务上下文并结束流水线。 */
public final class FlowExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {

    public final TaskContext2 taskContext;

    public final TarsPipeline2 pipeline;

    public FlowExceptionHandler(ExceptionHandlerKey key, TaskContext2 taskContext, TarsPipeline2 tarsPipeline) {
        super(key);
        this.taskContext = taskContext;
        this.pipeline = tarsPipeline;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        Throwable error;
        // Only non-Pitaya throwables are wrapped, with the original kept as cause. For example,
        // IllegalStateException("boom") becomes "tar flow error : boom", and a null message gives
        // "tar flow error : null".
        if (!(throwable instanceof PitayaException)) {
            StringBuilder builder = StringBuilderUtils.obtain();
            builder.append("tar flow error : ");
            builder.append(throwable.getMessage());
            error = new PitayaException(StringBuilderUtils.build(builder), throwable);
        } else {
            error = throwable;
        }

        TaskContext2 taskContext2 = this.taskContext;
        taskContext2.markFailed(error);
        PipelineNode scheduler = this.pipeline.source.scheduler;
        scheduler.recordOutputs(taskContext2.variables);

        TarsPipeline2 tarsPipeline2 = this.pipeline;
        tarsPipeline2.finish(taskContext2);
        PipelineCallback pipelineCallback = tarsPipeline2.callback;
        // The callback is optional; without one, the run is still finished above.
        if (pipelineCallback != null) {
            pipelineCallback.onComplete(taskContext2);
        }
    }
}
