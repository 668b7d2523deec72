/*
 * A zero-argument function that returns the default ViewModelProvider.Factory of the owner
 * supplied at construction. The factory is read on every call, so any change the owner makes to it
 * is seen by later calls.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProviderAlt2 extends Lambda implements Function0 {
        public final HasDefaultViewModelProviderFactory owner;

        @Override
        public Object invoke() {
            ViewModelProvider.Factory  factory = owner.getDefaultViewModelProviderFactory();

            return factory;
        }

        public DefaultFactoryProviderAlt2(HasDefaultViewModelProviderFactory owner) {
            super(0);
            this.owner = owner;
        }
}
