/*
 * Zero-argument Kotlin function that builds a new SubscribeFeedbackDialogHelper each time it is
 * invoked, with no shared state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContractStatusCacheFactoryB extends Lambda implements Function0 {
    public ContractStatusCacheFactoryB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeFeedbackDialogHelper();
    }
}
