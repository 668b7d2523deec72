/*
 * Suspending fetch contract that maps a request to a CacheResponse2 subtype.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface Fetcher2<REQUEST, RESPONSE extends CacheResponse2> {
    Object fetch(REQUEST request, Continuation<? super RESPONSE> continuation);
}
