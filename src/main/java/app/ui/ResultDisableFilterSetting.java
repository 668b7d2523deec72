/*
 * Singleton toggle setting under key result_disable_filter, built on ToggleSettingBase, whose
 * isEnabled always returns false.
 */
package app.ui;

public final class ResultDisableFilterSetting extends ToggleSettingBase {
    public static final ResultDisableFilterSetting INSTANCE = new ResultDisableFilterSetting();
    public static final String KEY = "result_disable_filter";

    @Override
    public final String getKey() {
        return KEY;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
