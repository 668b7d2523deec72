/*
 * Reads the retry-limit feed setting and returns it as an int.
 */
package app.ui;

public final class ConfigIntAccessor {
    public static int getConfigValue() {
        return ((Number) FeedSettingKeys.INSTANCE.getRetryLimit().getValue()).intValue();
    }
}
