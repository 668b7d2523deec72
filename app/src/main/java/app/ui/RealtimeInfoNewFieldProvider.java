/*
 * Reads "enable_realtime_info_add_new_field" with true as the last argument, whereas every other
 * getBoolean call in these files passes false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealtimeInfoNewFieldProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public RealtimeInfoNewFieldProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBoolean(0x7C00, "enable_realtime_info_add_new_field", true, true);
    }
}
