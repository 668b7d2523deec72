package app.ui;

/**
 * Suspending fetch of a result.
 */
public interface AssetRepository<T> {

    /**
     * The response comes back directly or, if the call suspends, through completion.
     */
    Object fetch(CoroutineContinuation<? super FetchResponse<T>> completion);
}
