/*
 * Defers reading a ViewModel owner's default ViewModelProvider.Factory until invoke. The factory
 * is fetched from the wrapped owner at call time, not when this object is constructed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactorySupplierAlt  extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory factory;

    @Override
    public Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }

    public DefaultFactorySupplierAlt(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
