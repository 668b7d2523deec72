/*
 * Defers the call for the owner's default ViewModelProvider factory until invoke, so the factory
 * is fetched when it is needed rather than when the supplier is built.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ProviderFactorySupplier extends Lambda<Object> implements Function0<Object> {

    public final HasDefaultViewModelProviderFactory owner;

    public ProviderFactorySupplier(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

}
