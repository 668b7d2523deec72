/*
 * No-argument function that returns the owner's default ViewModel provider factory. The factory is
 * fetched from the owner on every invoke rather than captured at construction, so it reflects the
 * owner when called.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryD extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public DefaultViewModelFactoryD(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
