/*
 * Cache state that carries the fetched item, so unlike the other states it is created per value.
 */
package app.ui;

public final class LoadedCacheState implements CacheState {
    public final AwemeFetchItem state;

    public LoadedCacheState(AwemeFetchItem awemeFetchItem) {
        this.state = awemeFetchItem;
    }
}
