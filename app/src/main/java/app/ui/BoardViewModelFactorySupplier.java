/*
 * Lets the default ViewModelProvider.Factory be obtained lazily: the owner is kept from
 * construction, and every invoke queries it again instead of storing the factory itself.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoardViewModelFactorySupplier extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public BoardViewModelFactorySupplier(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
