/*
 * Puts off reading the wrapped owner's default ViewModelProvider factory until invoke runs, and
 * calls getDefaultViewModelProviderFactory again on every invoke instead of keeping the first
 * result.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProviderF extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $this_defaultFactoryProvider;

    public DefaultFactoryProviderF(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        // The arity passed to Kotlin's Lambda is zero, matching Function0's no-argument invoke.
        super(0);
        this.$this_defaultFactoryProvider = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$this_defaultFactoryProvider.getDefaultViewModelProviderFactory();
    }
}
