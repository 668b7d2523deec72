/*
 * Zero-argument function that, each time it is invoked, asks the captured owner for its default
 * ViewModel provider factory, so the lookup happens at call time rather than at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryLambda extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ActivityViewModelFactoryLambda(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
