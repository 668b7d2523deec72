/*
 * Immutable bundle of one card load's inputs: IDs, name and URL, extra maps, loader, listener,
 * fetch context and preload flag.
 */
package app.ui;

import java.util.Map;

public final class CardLoadParams {
    public final Map<String, Object> loadExtras;
    public final String cardId;
    /**
     * CardRequestPool uses this key to pick the queue it takes a recycled request from.
     */
    public final int poolKey;
    public final String cardName;
    public final String cardUrl;
    public final Map<String, Object> extras;
    public final ViewBinder7 loader;
    public final RenderListener3 listener;
    public final FetchType context;
    public final boolean preloadEnabled;
    public final CardLoadMetrics metrics;

    public CardLoadParams(Map map, String str, int i, String str2, String str3, Map map2, MixMallCardLoader mixMallCardLoader, MixMallCardLoadListener mixMallCardLoadListener, FetchType mixMallV5Context, boolean z) {
        // Each params object gets its own fresh metrics tagged "geccard", so loads never share
        // metrics.
        CardLoadMetrics eCMixMallCardLoadMetrics = new CardLoadMetrics("geccard");
        this.loadExtras = map;
        this.cardId = str;
        this.poolKey = i;
        this.cardName = str2;
        this.cardUrl = str3;
        this.extras = map2;
        this.loader = mixMallCardLoader;
        this.listener = mixMallCardLoadListener;
        this.context = mixMallV5Context;
        this.preloadEnabled = z;
        this.metrics = eCMixMallCardLoadMetrics;
    }
}
