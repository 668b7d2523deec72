/*
 * A zero-argument Kotlin function that returns the lifecycle owner held by a LifecycleContextHost.
 * It fails fast when that owner is not an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the current lifecycle owner after checking that it is an AssemHost.
 */
public final class CheckedLifecycleOwnerB extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public CheckedLifecycleOwnerB(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = scope.getCurrentLifeCycleOwner();
        // A null owner also fails here, because instanceof is false for null.
        if (!(owner instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched from the scope again here rather than reusing the checked local.
        return scope.getCurrentLifeCycleOwner();
    }
}
