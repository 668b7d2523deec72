/*
 * Fetcher that does no work and always returns null as its result.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public final class NullFetcher implements Fetcher2 {
    @Override
    public final Object fetch(Object obj, Continuation continuation) {
        return null;
    }
}
