/*
 * A zero-argument function that returns the owner's default ViewModelProvider.Factory. The owner
 * is fixed at construction, but the factory is fetched from it anew on each invocation.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProviderAlt extends Lambda implements Function0 {
        public final HasDefaultViewModelProviderFactory owner;

        @Override
        public Object invoke() {
            return  owner.getDefaultViewModelProviderFactory();
        }

        public DefaultFactoryProviderAlt(final HasDefaultViewModelProviderFactory factoryOwner) {
            super(0);
            this.owner = factoryOwner;
        }
}
