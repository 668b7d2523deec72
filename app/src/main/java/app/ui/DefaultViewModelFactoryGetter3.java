/*
 * Wraps a HasDefaultViewModelProviderFactory in a no-argument Kotlin function. Each call to invoke
 * asks the wrapped owner for its default ViewModel provider factory again, and nothing is cached.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter3 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public DefaultViewModelFactoryGetter3(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
