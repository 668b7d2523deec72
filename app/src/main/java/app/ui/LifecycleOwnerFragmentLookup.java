/*
 * A zero-argument Kotlin function that reads the scope's current lifecycle owner at call time and
 * returns the result of ActivityFragmentUtil.toFragment for it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment behind the current lifecycle owner.
 */
public final class LifecycleOwnerFragmentLookup extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public LifecycleOwnerFragmentLookup(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The owner is queried on every invoke, never cached.
        return ActivityFragmentUtil.toFragment(scope.getCurrentLifeCycleOwner());
    }
}
