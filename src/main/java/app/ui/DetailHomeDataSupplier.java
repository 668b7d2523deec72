/*
 * Zero-argument function that builds a key from the host's hostParams.gameId with
 * CapsuleKeyBuilder.buildKey, reading gameId afresh on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DetailHomeDataSupplier extends LambdaBase implements Function0 {
    public final GameDetailMixPageHost host;

    public DetailHomeDataSupplier(GameDetailMixPageHost gameDetailMixPageHost) {
        super(0);
        this.host = gameDetailMixPageHost;
    }

    @Override
    public final Object invoke() {
        return CapsuleKeyBuilder.buildKey(this.host.hostParams.gameId);
    }
}
