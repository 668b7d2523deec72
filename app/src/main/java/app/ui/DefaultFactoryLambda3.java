/*
 * Defers to the captured HasDefaultViewModelProviderFactory and returns its default factory at
 * call time, so the factory is fetched only when this supplier is invoked, not when it is built.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambda3 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryLambda3(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
