/*
 * Returns the ViewModelStore of the activity behind the host's context, reading the context on
 * each invocation so the store is looked up only when something asks for it.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextStoreLambda2 extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public ContextStoreLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Context context = this.scope.getContext();
        return ActivityFragmentUtil.activityOf(context).getViewModelStore();
    }
}
