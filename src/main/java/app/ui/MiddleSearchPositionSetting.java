/*
 * Singleton string setting under key middle_search_position, with a null default and unchanged
 * text values.
 */
package app.ui;

public final class MiddleSearchPositionSetting extends AbstractStringSetting {
    public static final MiddleSearchPositionSetting INSTANCE = new MiddleSearchPositionSetting();
    public static final String KEY = "middle_search_position";

    @Override
    public final String getKey() {
        return KEY;
    }
}
