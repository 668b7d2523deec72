/*
 * Looks up the activity behind the host's context and returns the scope that ViewModelScopes.of
 * gives for that same activity, resolving everything at call time.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextActivityViewModelLambda1 extends LambdaBase implements Function0 {
    public final LifecycleContextHost scope;

    public ContextActivityViewModelLambda1(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Context context = this.scope.getContext();
        HostActivity activity = ActivityFragmentUtil.activityOf(context);
        return ViewModelScopes.of(activity).scopeFor(activity);
    }
}
