/*
 * Reads play_num_switch_second with getBooleanValue on the SettingsManager singleton, not on
 * SettingsManager2, and boxes the primitive result with Boolean.valueOf before returning it.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayNumSwitchProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public PlayNumSwitchProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager.getInstance().getBooleanValue("play_num_switch_second", true));
    }
}
