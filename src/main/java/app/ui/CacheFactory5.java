/*
 * Zero-argument function that returns a new FeedCache3; FeedCache3's lazy instance is built with
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheFactory5 extends LambdaBase implements Function0 {
    public CacheFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FeedCache3();
    }
}
