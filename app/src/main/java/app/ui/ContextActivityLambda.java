/*
 * Resolves the activity behind the host's context through ActivityFragmentUtil.activityOf on each
 * call, so the lookup uses whatever context the host holds when this runs, not when it was built.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextActivityLambda extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public ContextActivityLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Context context = this.scope.getContext();
        return ActivityFragmentUtil.activityOf(context);
    }
}
