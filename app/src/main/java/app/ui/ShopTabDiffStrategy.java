/*
 * Reads the shop tab prefetch diff strategy int once at class initialization; any Throwable from
 * the lookup is swallowed and the value becomes 0.
 */
package app.ui;

public final class ShopTabDiffStrategy {

    public static final ShopTabDiffStrategy INSTANCE = new ShopTabDiffStrategy();

    public static final int value;

    static {
        int i;
        try {
            i = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "native_prefetch_shopTab_diff_strategy", true);
        } catch (Throwable unused) {
            i = 0;
        }
        value = i;
    }
}
