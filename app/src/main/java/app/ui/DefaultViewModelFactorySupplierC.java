/*
 * Wraps a HasDefaultViewModelProviderFactory in a no-argument function that fetches its default
 * view model factory on every invoke, so callers get whatever factory the owner reports at that
 * moment.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactorySupplierC extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $this_buildFactory;

    public DefaultViewModelFactorySupplierC(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.$this_buildFactory = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$this_buildFactory.getDefaultViewModelProviderFactory();
    }
}
