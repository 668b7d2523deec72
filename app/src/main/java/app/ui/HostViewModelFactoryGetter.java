/*
 * Zero-argument function that defers the default ViewModelProvider factory lookup to invoke time,
 * asking the stored owner each call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostViewModelFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // No caching: repeated calls ask the owner again each time.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
