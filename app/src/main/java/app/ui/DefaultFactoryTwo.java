/*
 * Returns the default ViewModel provider factory of the captured
 * HasDefaultViewModelProviderFactory.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryTwo extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $this$defaultFactory;

    @Override
    public Object invoke() {
        // The factory is requested on every invoke, so the owner's current answer is used.
        return this.$this$defaultFactory.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryTwo(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        // super(0) gives this Lambda an arity of zero, which matches Function0.
        super(0);
        this.$this$defaultFactory = hasDefaultViewModelProviderFactory;
    }
}
