/*
 * A zero-argument factory returning a fresh StatefulOverlayController each time it is invoked,
 * with no caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedResetterFactoryAlt extends LambdaBase implements Function0 {
    public FeedResetterFactoryAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new StatefulOverlayController();
    }
}
