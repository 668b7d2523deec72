/*
 * Zero-argument function that builds a value from the host's hostParams.gameId with
 * PinCardUriBuilder.buildFromUri, reading gameId on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProfileDataSupplier extends LambdaBase implements Function0 {
    public final GameDetailMixPageHost host;
    public ProfileDataSupplier(GameDetailMixPageHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public final Object invoke() {
        return PinCardUriBuilder.buildFromUri(this.host.hostParams.gameId);
    }
}
