/*
 * Singleton cache state that the not-pending predicate treats as still in progress.
 */
package app.ui;

public final class LoadingCacheState implements CacheState {
    public static final LoadingCacheState INSTANCE = new LoadingCacheState();
}
