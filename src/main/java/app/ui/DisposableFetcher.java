/*
 * Contract for starting a fetch, with optional success and error consumers, that returns a
 * disposable handle.
 */
package app.ui;

public interface DisposableFetcher<T> {

    FetchDisposable subscribe();

    FetchDisposable subscribeWithErrorHandler(ValueConsumer onSuccess, ValueConsumer onError);

    FetchDisposable subscribeWithSuccess(ValueConsumer onSuccess);

}
