/*
 * Runs the owner supplier first, casts its result to LifecycleOwner and passes it to the factory's
 * create, returning what that creates. A result that is not a LifecycleOwner throws
 * ClassCastException, though null gets past the cast.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ConfigLifecycleSupplier extends LambdaBase implements Function0 {
    public final ViewModelHolderFactory $config;
    public final Function0 $ownerSupplier;

    public ConfigLifecycleSupplier(ViewModelHolderFactory viewModelHolderFactory, Function0 function0) {
        super(0);
        this.$config = viewModelHolderFactory;
        this.$ownerSupplier = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$config.create((LifecycleOwner) this.$ownerSupplier.invoke());
    }
}
