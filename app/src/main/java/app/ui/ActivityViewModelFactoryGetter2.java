/*
 * Zero-argument Kotlin function that, on each call, asks the stored owner for its default
 * ViewModelProvider factory, so the factory is read when invoked, not at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter2 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ActivityViewModelFactoryGetter2(HasDefaultViewModelProviderFactory owner) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
