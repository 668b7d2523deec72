/*
 * A zero-argument Kotlin function that converts the scope's current lifecycle owner to a Fragment.
 * It returns AbilityScope.abilityTag for that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up AbilityScope.abilityTag for the fragment of the current lifecycle owner.
 */
public final class FragmentViewModelFromOwnerC extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public FragmentViewModelFromOwnerC(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The owner is read when the function is invoked, so the fragment reflects the host's
        // state at that moment.
        Fragment fragment = ActivityFragmentUtil.toFragment(scope.getCurrentLifeCycleOwner());
        // The second argument is passed as null.
        return AbilityScope.abilityTag(fragment, null);
    }
}
