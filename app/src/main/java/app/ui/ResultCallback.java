package app.ui;

import java.util.List;

import kotlin.Pair;

/**
 * Reports completion as either onSuccess or onFailed, with no payload. The other callbacks are
 * those of the callers that hand it a result: each does nothing unless an implementer takes it up.
 */
public interface ResultCallback<T> {
    public void onFailed();

    public void onSuccess();

    /**
     * Receives one result of type T.
     */
    default void accept(T result) {
    }

    /**
     * Is handed a PurchaseResult.
     */
    default void onResult(PurchaseResult purchaseResult) {
    }

    /**
     * Outcome of a multi host request: success, or an error with an optional throwable.
     */
    default void onError(MultiHostError multiHostError, Throwable th) {
    }

    default void onSuccess(CoHostResponse coHostResponse) {
    }

    /**
     * Called with the list of ResultItem values that an operation produces.
     */
    default void onResult(List<ResultItem> list) {
    }

    /**
     * Receives a result object with a pair whose first element is a Class.
     */
    default void onResult(Object obj, Pair<? extends Class<?>, ? extends Object> pair) {
    }

    /**
     * Implemented by ResultPageCallback; onSuccess carries no data from the page.
     */
    default void onCancel() {
    }

    /**
     * Receives a path with its extra info and flags.
     */
    default void onResult(String path, String extraInfo, boolean flag, boolean isFromCache) {
    }

    /**
     * Receives either a result or an exception.
     */
    default void onSuccess(Object result) {
    }

    default void onError(Exception error) {
    }
}
