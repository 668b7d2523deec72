/*
 * Supplies the default ViewModel provider factory of any owner that implements
 * HasDefaultViewModelProviderFactory. The lookup is deferred until invoke and repeated on every
 * call, so no factory is cached here.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostFactoryProvider extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostFactoryProvider(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
