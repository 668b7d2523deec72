/*
 * Turns a pipeline result into a float-array result for the caller's sink. On success it expects
 * the "direct_buffer_data" output to be a float[], and delivers it followed by onComplete.
 * Otherwise it throws VisualSearchException from onResult itself. Errors therefore reach whoever
 * invoked the callback, not the sink, and onComplete is not called for them.
 */
package app.ui;

import java.util.Map;

public final class EcomIntentCallback2 implements PipelineCallback {
    public final ResultSink<float[]> callback;
    public EcomIntentCallback2(final CallbackResult callback) {
        super();
        this.callback = callback;
    }
    @Override
    public final void onResult(final TaskContext2 taskContext2) {
        final Map<String, Object> outputs = taskContext2.outputs;
        if (taskContext2.success) {
            final Object value = outputs.get("direct_buffer_data");
            // instanceof is also false for a missing or null entry, so a success without data
            // becomes an error.
            if (!(value instanceof float[])) {
                throw sneakyThrow(new VisualSearchException(ErrorCode7.INFERENCE_SUCCESS_WITH_WRONG_DATA, "Ecom intent success but with null data"));
            }
            ((CallbackResult)this.callback).onSuccess(value);
            ((CallbackResult)this.callback).onComplete();
            return;
        }
        final Throwable error = taskContext2.error;
        String message;
        // Falls back to "unknown" when there is no error object or its message is null.
        if (error == null || (message = error.getMessage()) == null) {
            message = "unknown";
        }
        throw sneakyThrow(new VisualSearchException(ErrorCode7.TARS_INTERIOR_ERROR, message));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
