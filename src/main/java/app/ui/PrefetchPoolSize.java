/*
 * Returns auto_pick_prefetch_pool_size, substituting 2 for any value ≤ 0 (0 → 2, 4 → 4).
 */
package app.ui;

public final class PrefetchPoolSize {
    public static final int getPrefetchPoolSize() {
        Integer value = SettingsProvider.getPrimaryProvider().getIntValue(31744, 2, "auto_pick_prefetch_pool_size", true);
        return value.intValue() > 0 ? value.intValue() : 2;
    }
}
