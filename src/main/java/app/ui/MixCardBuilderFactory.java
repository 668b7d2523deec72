/*
 * Zero-argument function that holds a game-detail host view and returns a new MixCardBuilder for
 * that host on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MixCardBuilderFactory extends Lambda implements Function0<MixCardBuilder> {
    public final GameDetailMixPageHostView host;

    public MixCardBuilderFactory(GameDetailMixPageHostView host) {
        super(0);
        this.host = host;
    }

    @Override
    public final MixCardBuilder invoke() {
        return new MixCardBuilder(host);
    }
}
