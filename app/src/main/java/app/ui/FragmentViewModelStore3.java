/*
 * A zero-argument Kotlin function that takes the fragment behind the scope's current lifecycle
 * owner and returns that fragment's own ViewModelStore.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of the fragment behind the current lifecycle owner.
 */
public final class FragmentViewModelStore3 extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public FragmentViewModelStore3(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(scope.getCurrentLifeCycleOwner());
        // This store is scoped to the single fragment, so its view models live only as long as
        // that fragment's store does.
        return fragment.getViewModelStore();
    }
}
