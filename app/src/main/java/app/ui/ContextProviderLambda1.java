/*
 * Produces an AbilityScope for the activity behind the host's context; the context is read only
 * when this is invoked, and forActivity always receives null as its second argument.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProviderLambda1 extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public ContextProviderLambda1(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Context context = this.scope.getContext();
        return AbilityScope.forActivity(ActivityFragmentUtil.activityOf(context), null);
    }
}
