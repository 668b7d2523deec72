package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Looks up FragmentAbilityHost.registerAbility for the activity behind the scope's context.
 */
public final class ContextViewModelFactoryB extends LambdaBase
        implements Function0 {

    public final LifecycleContextHost scope;

    public ContextViewModelFactoryB(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The second argument is always null here, and the resolved activity is passed on without
        // a null check.
        HostActivity activity = ActivityFragmentUtil.toActivity(scope.getContext());
        return FragmentAbilityHost.registerAbility(activity, null);
    }
}
