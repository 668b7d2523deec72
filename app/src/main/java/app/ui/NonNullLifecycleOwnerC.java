/*
 * A zero-argument Kotlin function that returns the scope's current lifecycle owner unchanged. It
 * throws IllegalArgumentException rather than passing a null owner on.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the current lifecycle owner, rejecting a null one.
 */
public final class NonNullLifecycleOwnerC extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public NonNullLifecycleOwnerC(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = scope.getCurrentLifeCycleOwner();
        // Any non-null owner passes, whatever its type; only the missing-owner case is rejected.
        if (owner == null) {
            throw new IllegalArgumentException(
                    "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        // This is the same instance that was checked, read once from the scope.
        return owner;
    }
}
