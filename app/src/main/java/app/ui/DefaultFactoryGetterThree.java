/*
 * Lazily yields the default ViewModelProvider factory of the captured
 * HasDefaultViewModelProviderFactory; the lookup runs anew on each invoke, so later calls see
 * whatever factory the source returns then.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetterThree extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryGetterThree(HasDefaultViewModelProviderFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
