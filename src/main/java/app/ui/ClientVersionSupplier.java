package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Feeds StoryCoinFlags.clientVersion, which StoryOnCoinSupplier checks before it reads any
 * setting.
 */
public final class ClientVersionSupplier extends LambdaBase implements Function0<Boolean> {
    public ClientVersionSupplier() {
        super(0);
    }

    // True only for the app build with version code 473824.
    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(AppContextHolder.versionCode == 473824);
    }
}
