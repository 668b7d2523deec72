/*
 * Combines two deferred steps: it invokes the owner supplier, casts the result to LifecycleOwner
 * and passes it to the factory's create method.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerResolveLambda extends LambdaBase implements Function0 {

    public final OwnerFactory owner;
    public final Function0 ownerSupplier;

    public OwnerResolveLambda(OwnerFactory factory, Function0 ownerSupplier) {
        super(0);
        this.owner = factory;
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public Object invoke() {
        final OwnerFactory builder = this.owner;
        // The supplier runs on every invocation, and a result that is not a LifecycleOwner throws
        // ClassCastException.
        return builder.create((LifecycleOwner) ownerSupplier.invoke());
    }

}
