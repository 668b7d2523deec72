/*
 * Singleton string setting under key common_source, with a null default and isEnabled always
 * false.
 */
package app.ui;

public final class CommonSourceSetting extends AbstractStringSetting {
    public static final CommonSourceSetting INSTANCE = new CommonSourceSetting();
    public static final String KEY = "common_source";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
