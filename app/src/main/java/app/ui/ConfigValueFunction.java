package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigValueFunction extends LambdaBase implements Function0 {
    public ConfigValueFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads the board setting on each call; nothing is cached here.
        return SettingsHolder4.boardSetting.getValue();
    }
}
