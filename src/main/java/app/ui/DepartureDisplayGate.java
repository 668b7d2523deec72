/*
 * Reads the display limits for a departure prompt from the product-add config and caches the
 * non-click count held in storage.
 */
package app.ui;

public final class DepartureDisplayGate {
    public int cachedNonClickCount;
    public final int maxDisplayCountWithoutClick;
    public final long displayIntervalMs;
    public long lastDisplayTime;

    public DepartureDisplayGate() {
        EcProductAddConfig config = EcProductAddConfigProvider.getConfig();
        
        this.maxDisplayCountWithoutClick = config.departureDisplayCountWithoutClick;
        EcProductAddConfig config2 = EcProductAddConfigProvider.getConfig();
        
        // Converts days to milliseconds; the long literal keeps the product from overflowing int,
        // e.g. 3 days gives 259200000.
        this.displayIntervalMs = config2.departureIntervalDay * 86400000L;
    }

    public final int getNonClickCount() {
        // 0 means not loaded yet, so read it from storage
        if (this.cachedNonClickCount == 0) {
            VideoFrequencyButtonStrategy videoFrequencyButtonStrategy = VideoFrequencyButtonStrategy.instance;
            this.cachedNonClickCount = VideoFrequencyButtonStrategy.getKeva().getInt("key_non_click_count", 0);
        }
        return this.cachedNonClickCount;
    }
}
