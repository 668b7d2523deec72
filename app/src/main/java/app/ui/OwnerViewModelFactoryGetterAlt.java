/*
 * Returns the default ViewModel factory of the owner captured at construction. The factory is
 * requested anew on each invoke instead of being stored in this object.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryGetterAlt extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $owner$inlined;

    public OwnerViewModelFactoryGetterAlt(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.$owner$inlined = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return this.$owner$inlined.getDefaultViewModelProviderFactory();
    }
}
