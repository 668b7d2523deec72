/*
 * Zero-argument function holding a factory owner; each invoke returns that owner's default
 * ViewModelProvider.Factory, so the lookup is deferred until the function is actually called.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FactoryOwnerGetter extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public FactoryOwnerGetter(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
