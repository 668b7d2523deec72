/*
 * One preload step over a request, its local source and the chain state.
 */
package app.ui;

public interface PreloadStrategy6 {
    boolean preload(GeckoRequest request, LocalSource<?> localSource, ResourceInfo4 resourceInfo4, ChainState2 chainState2, boolean isRefreshing);
}
