/*
 * Zero-argument function that reads the integer setting "player_native_bind_big_core_scene"
 * through the primary settings provider each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigCoreSceneFlag extends Lambda implements Function0 {

    public BigCoreSceneFlag() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The int result is boxed to satisfy Function0's Object return type.
        return SettingsManager2.getPrimaryProvider().getIntValue(
                31744, 0, "player_native_bind_big_core_scene", true);
    }
}
