/*
 * On each invoke, asks the owner provider for an object, casts it to LifecycleOwner and returns
 * what the holder factory creates for that owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelGetterAlt extends LambdaBase implements Function0 {
    public final ViewModelHolderFactory holder;
    public final Function0 ownerProvider;

    @Override
    public Object invoke() {
        // The owner is fetched when invoked, not when built; anything other than a LifecycleOwner
        // throws ClassCastException.
        return this.holder.create((LifecycleOwner) this.ownerProvider.invoke());
    }

    public LifecycleOwnerViewModelGetterAlt(ViewModelHolderFactory holder, Function0 function0) {
        super(0);
        this.holder = holder;
        this.ownerProvider = function0;
    }
}
