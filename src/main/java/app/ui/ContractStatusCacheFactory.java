/*
 * Zero-argument Kotlin function that builds a new SubscribeFeedbackDialogHelper each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContractStatusCacheFactory extends Lambda implements Function0 {
    public ContractStatusCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeFeedbackDialogHelper();
    }
}
