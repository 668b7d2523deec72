/*
 * A zero-argument function that converts the scope's context to a HostActivity. It fetches the
 * ViewModelRegistry2 for that activity and returns that registry's forFragment result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the registry entry for the activity behind the scope's context.
 */
public final class ContextActivityScopeB extends LambdaBase
        implements Function0 {

    public final LifecycleContextHost scope;

    public ContextActivityScopeB(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        HostActivity activity = ActivityFragmentUtil.toActivity(scope.getContext());
        ViewModelRegistry2 ViewModelRegistry = ViewModelRegistry2.forActivity(activity);
        // The same activity is used both to obtain the registry and as the argument to
        // forFragment.
        return ViewModelRegistry.forFragment(activity);
    }
}
