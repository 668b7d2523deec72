/*
 * Supplies the host's current lifecycle owner but refuses a null one, so dependent code fails at
 * this point instead of receiving null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullOwnerGetter1 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_ownerWithNonNull;

    public NonNullOwnerGetter1(LifecycleContextHost $this_ownerWithNonNull) {
        super(0);
        this.$this_ownerWithNonNull = $this_ownerWithNonNull;
    }
    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$this_ownerWithNonNull.getCurrentLifeCycleOwner();
        // A missing owner raises IllegalArgumentException here; a non-null owner is returned
        // exactly as the host gave it, with no type check.
        if (currentLifeCycleOwner == null) {
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return currentLifeCycleOwner;
    }
}
