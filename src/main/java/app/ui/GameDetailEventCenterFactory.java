/*
 * Function0 that builds a new CachingGameDetailPageApi from the host's current sceneType on every
 * invocation; nothing is kept between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda: creates a [CachingGameDetailPageApi] from the host's sceneType.
 */
public final class GameDetailEventCenterFactory extends LambdaBase implements Function0 {

    public final GameDetailMixPageHost host;

    public GameDetailEventCenterFactory(GameDetailMixPageHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return new CachingGameDetailPageApi(host.sceneType);
    }
}
