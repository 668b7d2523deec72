/*
 * Zero-argument function that builds a fresh SubscriptionFragmentFactory on every invoke, with no
 * caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrivilegeStateProvider extends LambdaBase implements Function0 {
    public PrivilegeStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscriptionFragmentFactory();
    }
}
