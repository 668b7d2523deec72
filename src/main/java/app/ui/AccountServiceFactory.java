/*
 * A no-argument function that builds a new SetupService from the provider's context on every
 * invoke(), reading that context at call time rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AccountServiceFactory extends
                                         FunctionReference0Impl implements Function0 {
    public final ServiceOwner provider;

    public AccountServiceFactory(ServiceOwner serviceOwner) {
        super(0);
        this.provider = serviceOwner;
    }

    @Override
    public final Object invoke() {
        return new SetupService(this.provider.context);
    }
}
