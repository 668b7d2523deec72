package app.ui;

public interface Fetcher2<REQUEST, RESPONSE extends CacheResponse2> {
    /**
     * Returns the response directly, or a suspension marker when the result arrives later through
     * the continuation.
     */
    Object fetch(REQUEST request, CoroutineContinuation<? super RESPONSE> continuation);
}
