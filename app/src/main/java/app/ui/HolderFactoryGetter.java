/*
 * Zero-argument function that returns the default ViewModelProvider factory of whichever
 * HasDefaultViewModelProviderFactory owner was passed in.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HolderFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HolderFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Looked up on each call; no result is stored in this object.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
