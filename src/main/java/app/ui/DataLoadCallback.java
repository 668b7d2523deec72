/*
 * Adapts load results to a ByteSink. onError and results whose retryable flag is false reject with
 * "load failure". When the flag is true, the body's bytes are written together with their length,
 * and missing or zero-length bytes reject with "empty data" instead.
 */
package app.ui;

public final class DataLoadCallback implements LoadCallback7 {
    public final ByteSink callback;

    public DataLoadCallback(ByteSink callback) {
        this.callback = callback;
    }

    @Override
    public final void onError() {
        this.callback.reject("load failure");
    }

    @Override
    public final void onResult(RequestErrorState result) {
        boolean retryable = result.retryable;
        if (!retryable) {
            this.callback.reject("load failure");
        } else {
            RequestBody2 body = result.body;
            byte[] dataBytes = null;
            if (body != null) {
                dataBytes = body.toBytes();
            }
            if ((dataBytes != null) && (dataBytes.length != 0)) {
                this.callback.write(dataBytes, dataBytes.length);
            } else {
                this.callback.reject("empty data");
            }
        }
    }
}
