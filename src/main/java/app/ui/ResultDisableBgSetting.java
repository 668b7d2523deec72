/*
 * Singleton toggle setting under key result_disable_bg, whose value handling comes from
 * ToggleSettingBase.
 */
package app.ui;

public final class ResultDisableBgSetting extends ToggleSettingBase {
    public static final ResultDisableBgSetting INSTANCE = new ResultDisableBgSetting();
    public static final String KEY = "result_disable_bg";

    @Override
    public final String getKey() {
        return KEY;
    }
}
