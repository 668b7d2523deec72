/*
 * Opens the Keva repository "keva_player_setting_center_v2" with mode 0 each time it is invoked.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerSettingKevaFactory extends Lambda implements Function0 {
    public PlayerSettingKevaFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return KevaImpl.getRepo("keva_player_setting_center_v2", 0);
    }
}
