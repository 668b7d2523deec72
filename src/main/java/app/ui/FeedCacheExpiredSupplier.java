/*
 * Returns FeedCacheExpiredFlag.enabled boxed as a Boolean; FeedCacheExpiredGate hands this
 * supplier to createGate on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedCacheExpiredSupplier extends LambdaBase implements Function0 {

    public FeedCacheExpiredSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = FeedCacheExpiredFlag.enabled;
        return Boolean.valueOf(enabled);
    }
}
