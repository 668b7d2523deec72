/*
 * Reports whether the creative tool entrance is on: true only when the setting read under its key,
 * with fallback 0, equals 1.
 */
package app.ui;

public final class CreativeEntranceAbTest {
    public static final boolean isCreativeToolEntranceEnabled() {
        int optionNumber2 = 31744;
        int fallbackValue = 0;
        String optionKey2 = "pugc_creative_tool_new_entrance";
        boolean enabled = true;
        return SettingsProxy.getInstance().getIntValue(optionNumber2, fallbackValue, optionKey2, enabled) == 1;
    }
}
