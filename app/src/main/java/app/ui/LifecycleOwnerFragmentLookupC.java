package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the fragment behind the current lifecycle owner.
 */
public final class LifecycleOwnerFragmentLookupC extends LambdaBase
        implements Function0 {

    public final LifecycleContextHost scope;

    public LifecycleOwnerFragmentLookupC(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The result of toFragment is returned as is, and nothing here checks it for null.
        return ActivityFragmentUtil.toFragment(scope.getCurrentLifeCycleOwner());
    }
}
