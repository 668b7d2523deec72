package app.ui;

public final class NullFetcher implements Fetcher2 {
    /**
     * Always returns null at once and never suspends.
     */
    @Override
    public final Object fetch(Object obj, CoroutineContinuation continuation) {
        return null;
    }
}
