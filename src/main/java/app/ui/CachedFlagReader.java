/*
 * Returns SearchConfigHolder's lazily held config value, cast to Boolean and unboxed.
 */
package app.ui;

public final class CachedFlagReader {
    public static final boolean isEnabled() {
        return (Boolean) SearchConfigHolder.configValue.getValue();
    }
}
