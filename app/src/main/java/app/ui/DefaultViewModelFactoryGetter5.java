/*
 * Defers to the captured HasDefaultViewModelProviderFactory and returns its default factory. The
 * owner is fixed at construction, while the factory itself is fetched on each call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter5 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $owner;

    public DefaultViewModelFactoryGetter5(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.$owner = owner;
    }
    @Override
    public Object invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
