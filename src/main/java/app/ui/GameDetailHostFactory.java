/*
 * Function0 that returns a new MixTabListener bound to the host on every invocation, so each call
 * gives a distinct listener.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda: creates a [MixTabListener] for the host.
 */
public final class GameDetailHostFactory extends LambdaBase implements Function0 {

    public final GameDetailMixPageHost host;

    public GameDetailHostFactory(GameDetailMixPageHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return new MixTabListener(host);
    }
}
