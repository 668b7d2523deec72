/*
 * Returns the configured page-number value as a long, whatever numeric type the setting holds.
 */
package app.ui;

public final class ConfigLongReader {
    public static long getConfigLong() {
        return ((Number) ViewerWishesOrderLoader.pageNumberKey.getValue()).longValue();
    }
}
