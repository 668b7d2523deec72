/*
 * Supplies whatever default ViewModelProvider.Factory the stored owner reports, looked up at each
 * invocation rather than when this object is constructed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the default view model factory from a component.
 */
public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public DefaultViewModelFactoryGetter(HasDefaultViewModelProviderFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so repeated calls ask the owner again and reflect its current
        // factory.
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
