/*
 * Puts off creation through the captured ViewModelHolderFactory: each invoke first calls the owner
 * provider, then passes its result to create.
 */
package app.ui;

import X._0mlQ;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerInvoker extends _0mlQ implements Function0 {
    public final Function0 $ownerProvider;
    public final ViewModelHolderFactory $this_invoke;

    public LifecycleOwnerInvoker(ViewModelHolderFactory viewModelHolderFactory, Function0 ownerProvider) {
        super(0);
        this.$this_invoke = viewModelHolderFactory;
        this.$ownerProvider = ownerProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A provider result that is not a LifecycleOwner fails this cast with ClassCastException,
        // while null passes the cast unchanged.
        return this.$this_invoke.create((LifecycleOwner) this.$ownerProvider.invoke());
    }
}
