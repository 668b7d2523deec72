/*
 * Chains two steps on each invoke: it calls ownerFunction, casts the result to LifecycleOwner, and
 * passes that owner to factory.create, returning whatever the factory builds.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerMappedSupplierB extends Lambda implements Function0<Object> {

    public final ViewModelHolderFactory factory;
    public final Function0 ownerFunction;

    public LifecycleOwnerMappedSupplierB(ViewModelHolderFactory factory,
            Function0 ownerFunction) {
        super(0);
        this.factory = factory;
        this.ownerFunction = ownerFunction;
    }

    @Override
    public Object invoke() {
        // A result that is not a LifecycleOwner throws ClassCastException here.
        return this.factory.create((LifecycleOwner) this.ownerFunction.invoke());
    }

}
