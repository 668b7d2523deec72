/*
 * A zero-argument Kotlin function that turns the scope's context into a FragmentActivity on each
 * call. It returns whatever AbilityScope.registerAbility gives for that activity.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up AbilityScope.registerAbility for the activity behind the scope's context.
 */
public final class ContextViewModelFactoryC extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public ContextViewModelFactoryC(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(scope.getContext());
        // The second argument is passed as null.
        return AbilityScope.registerAbility(activity, null);
    }
}
