/*
 * Lazily holds the executor built by ThreadPoolProvider, which CoroutineScopeFactory reads.
 */
package app.ui;

public final class CoroutineScopeHolder {
    public static final DeferredValue2 scope = LazyFactory.createLazy(new ThreadPoolProvider());
}
