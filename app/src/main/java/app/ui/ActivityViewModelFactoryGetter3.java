/*
 * Supplies an owner's default ViewModelProvider factory as a Kotlin no-argument function, so the
 * factory is fetched only when invoke runs.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter3 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ActivityViewModelFactoryGetter3(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so the owner is asked again on every invoke.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
