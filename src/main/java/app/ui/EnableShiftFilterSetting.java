/*
 * Singleton setting keyed enable_shift_filter; its value handling comes from SettingKeyBase.
 */
package app.ui;

public final class EnableShiftFilterSetting extends SettingKeyBase {
    public static final EnableShiftFilterSetting INSTANCE = new EnableShiftFilterSetting();
    public static final String KEY = "enable_shift_filter";

    @Override
    public final String getKey() {
        return KEY;
    }
}
