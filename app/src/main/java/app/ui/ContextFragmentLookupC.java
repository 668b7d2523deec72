/*
 * A zero-argument Kotlin function that reads the scope's context at call time and converts it with
 * ActivityFragmentUtil.toActivity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity behind the scope's context.
 */
public final class ContextFragmentLookupC extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public ContextFragmentLookupC(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The context is read on every invoke, not captured when the object is built.
        return ActivityFragmentUtil.toActivity(scope.getContext());
    }
}
