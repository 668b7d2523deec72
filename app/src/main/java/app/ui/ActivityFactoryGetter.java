/*
 * Zero-argument Kotlin lambda that defers the factory lookup: nothing is read when it is built,
 * and each invoke asks the captured owner again.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * Returns the default ViewModel provider factory of the wrapped owner.
 */
public final class ActivityFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;
    public ActivityFactoryGetter(HasDefaultViewModelProviderFactory factory) {
        // Arity 0 matches Function0.
        super(0);
        this.factory = factory;
    }
    @Override
    public Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
