/*
 * Lazy initializer for the "enable_search_seven_screen" flag behind SevenScreenSearchGate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SevenScreenSearchProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public SevenScreenSearchProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        try {
            return SettingsManager2.getPrimaryProvider()
                    .getBoolean(0x7C00, "enable_search_seven_screen", true, false);
        } catch (Exception e) {
            return false;
        }
    }
}
