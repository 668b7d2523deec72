/*
 * Singleton string setting under key middle_history_control_style, with a null default and
 * unchanged text values.
 */
package app.ui;

public final class MiddleHistoryControlStyleSetting extends AbstractStringSetting {
    public static final MiddleHistoryControlStyleSetting INSTANCE = new MiddleHistoryControlStyleSetting();
    public static final String KEY = "middle_history_control_style";

    @Override
    public final String getKey() {
        return KEY;
    }
}
