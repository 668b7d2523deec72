/*
 * Zero-argument Kotlin function that, when invoked, asks the wrapped owner for its default
 * ViewModel provider factory. The factory is read from the owner on every call instead of being
 * captured at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public ActivityViewModelFactoryGetter(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
