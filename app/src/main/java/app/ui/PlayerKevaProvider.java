package app.ui;

import com.bytedance.keva.KevaImpl;

import kotlin.jvm.functions.Function0;

public final class PlayerKevaProvider extends LambdaBase implements Function0 {
    public PlayerKevaProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Uses a synchronous repo load, so the first access blocks until it is ready.
        return KevaImpl.getRepoSync("player_setting", 0);
    }
}
