/*
 * Defers the call to getDefaultViewModelProviderFactory on the captured owner. The default factory
 * is fetched each time the lambda is invoked, not when the lambda is built.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ProviderFactoryA extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $this_simpleProviderFactory;

    public ProviderFactoryA(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.$this_simpleProviderFactory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.$this_simpleProviderFactory.getDefaultViewModelProviderFactory();
    }
}
