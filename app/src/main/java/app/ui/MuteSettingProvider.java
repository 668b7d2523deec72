package app.ui;

import kotlin.jvm.functions.Function0;

public final class MuteSettingProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // VersionGate casts this result to Number and treats exactly 1 as enabled.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 1, "open_tiktok_on_mute", true);
    }

    public MuteSettingProvider() {
        super(0);
    }
}
