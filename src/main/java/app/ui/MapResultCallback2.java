/*
 * Passes a pipeline result to a sink as the merged variables map. It calls onSuccess when the task
 * succeeded and onError when it failed with an error object. onComplete follows in every case,
 * including a failure with no error.
 */
package app.ui;

import java.util.Map;

public final class MapResultCallback2 implements PipelineCallback {
    public final ResultSink<Map<String, Object>> callback;
    public MapResultCallback2(final ResultSink<Map<String, Object>> callback) {
        super();
        this.callback = callback;
    }
    @Override
    public final void onResult(final TaskContext2 taskContext2) {
        final Map<String, Object> mergedVariables = taskContext2.getMergedVariables();
        if (taskContext2.success) {
            ((CallbackResult)this.callback).onSuccess(mergedVariables);
        }
        else if (taskContext2.error != null) {
            ((CallbackResult)this.callback).onError(taskContext2.error);
        }
        ((CallbackResult)this.callback).onComplete();
    }
}
