/*
 * A no-argument function that builds a new GeckoDownloader on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BridgeFactory extends LambdaBase implements Function0 {
    public BridgeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GeckoDownloader();
    }
}
