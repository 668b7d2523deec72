/*
 * Defers fetching a default ViewModelProvider.Factory: the owner is stored at construction, and
 * getDefaultViewModelProviderFactory is called only when invoke runs, once per call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProviderA3 extends Lambda implements Function0 {

    public final androidx.lifecycle.HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryProviderA3(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
