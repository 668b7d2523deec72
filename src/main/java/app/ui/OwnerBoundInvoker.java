/*
 * Calls the owner supplier, casts its result to LifecycleOwner and passes it to the factory's
 * create, so both the owner and the result are resolved at invoke time.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerBoundInvoker extends Lambda implements Function0 {
    public final ViewModelHolderFactory $factoryHolder;
    public final Function0 $ownerProvider;

    public OwnerBoundInvoker(ViewModelHolderFactory viewModelHolderFactory, Function0 function0) {
        super(0);
        this.$factoryHolder = viewModelHolderFactory;
        this.$ownerProvider = function0;
    }

    @Override
    public final Object invoke() {
        // A supplier result that is not a LifecycleOwner fails here with ClassCastException.
        return this.$factoryHolder.create((LifecycleOwner) this.$ownerProvider.invoke());
    }
}
