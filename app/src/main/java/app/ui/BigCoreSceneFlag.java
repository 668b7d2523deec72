package app.ui;

import kotlin.jvm.functions.Function0;

public final class BigCoreSceneFlag extends LambdaBase implements Function0 {

    public BigCoreSceneFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Reads player_native_bind_big_core_scene from the primary settings provider on every
        // invoke.
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744, 0, "player_native_bind_big_core_scene", true);
    }
}
